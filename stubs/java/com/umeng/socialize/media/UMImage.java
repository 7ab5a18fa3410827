// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: an image to share, from
// a resource, an address or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage {
    private final Bitmap bitmap;
    private final String url;

    public UMImage(Context context, int resId) {
        this(context, BitmapFactory.decodeResource(context.getResources(), resId));
    }

    public UMImage(Context context, String url) {
        this.bitmap = null;
        this.url = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.url = null;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getUrl() {
        return url;
    }

    /** The system share sheet that the stand-in hands on to shows no thumbnail. */
    public void setThumb(UMImage thumb) {
    }
}
