/*
 * Single-method callback that receives a Bitmap through onTakePhoto.
 */
package com.cydarex.clientsdk.dual;

import android.graphics.Bitmap;

public interface QkTakePhotoCallback {
    void onTakePhoto(Bitmap bitmap);
}
