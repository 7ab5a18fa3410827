/*
 * Each request method writes its settings into the builder it is given and builds from it. Values
 * set by one call, such as touch focus regions, stay on the builder until another call overwrites
 * them. getRectByZoom instead needs setCharacteristics first, and it only computes a crop
 * rectangle for the caller to apply.
 */
package com.cydarex.clientsdk.manager;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

/**
 * Builds the single camera's Camera2 requests from its one shared preview builder, so that flash,
 * focus and zoom settings carry over from one request to the next.
 */
public class RequestManager {
    /**
     * Null until setCharacteristics; getRectByZoom returns null while it is.
     */
    private CameraCharacteristics mCharacteristics;

    public void setCharacteristics(CameraCharacteristics characteristics) {
        mCharacteristics = characteristics;
    }

    /**
     * Continuous auto focus with auto exposure.
     */
    public CaptureRequest getPreviewRequest(CaptureRequest.Builder builder) {
        // Sets AF back to continuous after touch focus, but keeps any AF and AE regions left on
        // the builder.
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        return builder.build();
    }

    /**
     * Auto focus on focusRect and exposure on meteringRect; the caller then starts the AF
     * trigger.
     */
    public CaptureRequest getTouch2FocusRequest(CaptureRequest.Builder builder, MeteringRectangle focusRect, MeteringRectangle meteringRect) {
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{focusRect});
        builder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{meteringRect});
        // Idle keeps an earlier start trigger, left on the shared builder, from being sent again
        // with this request.
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        return builder.build();
    }

    public CaptureRequest getFocusModeRequest(CaptureRequest.Builder builder, int focusMode) {
        builder.set(CaptureRequest.CONTROL_AF_MODE, focusMode);
        // Idle for the same reason as in touch focus: the builder may still carry an earlier
        // trigger.
        builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        return builder.build();
    }

    /**
     * The sensor crop for a zoom level from 0 (the whole active array) to 1 (the camera's maximum
     * digital zoom), or null when the camera is not known or the level is out of range.
     */
    public Rect getRectByZoom(float zoom) {
        // Example: level 1.5 or -0.1 gives null rather than being clamped.
        if (mCharacteristics == null || zoom < 0 || zoom > 1) {
            return null;
        }
        Rect active = mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Float maxZoom = mCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (active == null || maxZoom == null) {
            return null;
        }
        // Example: a 4000x3000 array with maximum zoom 4 at level 0.5 gives factor 2.5, a
        // 1600x1200 crop, left 1200 and top 900, so the rect is (1200, 900, 2800, 2100). Level 0
        // gives the whole array.
        float factor = 1 + (maxZoom - 1) * zoom;
        int cropW = (int) (active.width() / factor);
        int cropH = (int) (active.height() / factor);
        int left = (active.width() - cropW) / 2;
        int top = (active.height() - cropH) / 2;
        return new Rect(left, top, left + cropW, top + cropH);
    }
}
