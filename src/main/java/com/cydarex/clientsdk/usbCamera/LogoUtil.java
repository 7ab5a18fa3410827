/*
 * Holds one process-wide logo bitmap, its screen corner and a camera type, reached through a
 * lazily created singleton. setBitmap stores a new image and raises hasNewLogo. The renderer polls
 * isHasNewLogo and then calls getBitmap, which clears the flag, so each change is picked up once.
 * A null image keeps the old bitmap and only turns isHaveLogo off.
 */
package com.cydarex.clientsdk.usbCamera;

import android.graphics.Bitmap;
import android.graphics.Color;

public class LogoUtil {

    private Bitmap bitmap;
    /**
     * Starts true even though no bitmap has been set yet.
     */
    private boolean isHaveLogo = true;

    private int orientation = Orientation.LEFT_TOP;//显示位置

    private int cameraType = 0;

    private boolean hasNewLogo = true;

    public int getCameraType() {
        return cameraType;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public Bitmap getBitmap() {
        if(bitmap == null){
            // With no logo set, a 10x10 fully transparent bitmap is cached and returned, so
            // callers always receive a non-null image.
            Bitmap createBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            createBitmap.eraseColor(Color.parseColor("#00FFFFFF"));
            bitmap = createBitmap;
            setHasNewLogo(false);
            return bitmap;
        }
        setHasNewLogo(false);
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null){
            this.bitmap = bitmap;
            isHaveLogo = true;
        }else {
            isHaveLogo = false;
        }
        setHasNewLogo(true);
    }

    public boolean isHaveLogo() {
        return isHaveLogo;
    }

    private static LogoUtil instance;
    public static LogoUtil getInstance(){
        if (instance == null){
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (LogoUtil.class){
                if (instance == null){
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
