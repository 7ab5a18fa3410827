/*
 * Headless fragment that asks the user for screen-capture permission and reports the answer
 * through a QkScreenShareCallback. request() stores the callback and starts the system consent
 * screen. onActivityResult matches request code 42 and reports granted only for RESULT_OK, passing
 * the returned Intent either way.
 */
package com.cydarex.clientsdk.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ScreenShareFragment extends Fragment {
    private final static int CAPTURE_PERMISSION_REQUEST_CODE = 42;

    private QkScreenShareCallback callback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the stored callback across configuration changes while the
        // consent screen is open.
        setRetainInstance(true);
    }

    /**
     * Needs the fragment to be attached, since getContext() is used directly. A later call
     * replaces the earlier callback.
     */
    public void request(QkScreenShareCallback callback) {
        this.callback = callback;
        MediaProjectionManager mediaProjectionManager =
                (MediaProjectionManager) getContext().getApplicationContext()
                        .getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(
                mediaProjectionManager.createScreenCaptureIntent(), CAPTURE_PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAPTURE_PERMISSION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                callback.onResult(true, data);
            } else {
                callback.onResult(false, data);
            }
        }
    }
}
