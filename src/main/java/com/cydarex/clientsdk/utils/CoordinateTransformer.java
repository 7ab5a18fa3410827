package com.cydarex.clientsdk.utils;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;

/**
 * Maps rectangles on the preview to the camera sensor's active array, the space of Camera2
 * metering regions: the preview is undone of its front-camera mirror and of the sensor rotation,
 * then scaled to the active array, whose top-left pixel is (0,0).
 */
public class CoordinateTransformer {
    private final Matrix mPreviewToCamera = new Matrix();

    public CoordinateTransformer(CameraCharacteristics characteristics, RectF previewRect) {
        Rect active = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);

        mPreviewToCamera.setRectToRect(previewRect, new RectF(-1, -1, 1, 1), Matrix.ScaleToFit.FILL);
        if (facing != null && facing == CameraMetadata.LENS_FACING_FRONT) {
            mPreviewToCamera.postScale(-1, 1);
        }
        mPreviewToCamera.postRotate(orientation == null ? 0 : -orientation);
        mPreviewToCamera.postScale(active.width() / 2f, active.height() / 2f);
        mPreviewToCamera.postTranslate(active.width() / 2f, active.height() / 2f);
    }

    public RectF toCameraSpace(RectF source) {
        RectF result = new RectF();
        mPreviewToCamera.mapRect(result, source);
        return result;
    }
}
