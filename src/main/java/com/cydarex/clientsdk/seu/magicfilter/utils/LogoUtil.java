/*
 * Holds one process-wide logo bitmap, plus camera type and orientation values, behind a lazily
 * created singleton. getBitmap returns the stored bitmap, or caches and returns a 10x10 fully
 * transparent placeholder if none was ever set, and always clears hasNewLogo. setBitmap always
 * raises hasNewLogo, so a consumer can poll isHasNewLogo to learn that the logo changed. Passing
 * null to setBitmap only lowers isHaveLogo and keeps the previous bitmap, which getBitmap keeps
 * returning.
 */
package com.cydarex.clientsdk.seu.magicfilter.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class LogoUtil {
    private boolean isHaveLogo = true;
    private Bitmap bitmap;
    private static LogoUtil instance;
    private boolean hasNewLogo = true;
    private int orientation = 1;
    public int getCameraType() {
        return cameraType;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    private int cameraType = 0;

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public Bitmap getBitmap() {
        if (bitmap == null) {
            // The placeholder is stored in bitmap, so later calls return the same object until
            // setBitmap replaces it.
            Bitmap bitmap2 = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            bitmap2.eraseColor(Color.parseColor("#00FFFFFF"));
            bitmap = bitmap2;
            setHasNewLogo(false);
            return bitmap;
        } else {
            setHasNewLogo(false);
            return bitmap;
        }

    }

    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            this.bitmap = bitmap;
            isHaveLogo = true;
        } else {
            isHaveLogo = false;
        }
        setHasNewLogo(true);
    }

    public boolean isHaveLogo() {
        return isHaveLogo;
    }

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * constructing an instance.
     */
    public static LogoUtil getInstance() {
        if (instance == null) {
            synchronized (LogoUtil.class) {
                if (instance == null) {
                    instance = new LogoUtil();
                }
            }
        }

        return instance;
    }

    public boolean isHasNewLogo() {
        return hasNewLogo;
    }

    public void setHasNewLogo(boolean hasNewLogo) {
        this.hasNewLogo = hasNewLogo;
    }
}
