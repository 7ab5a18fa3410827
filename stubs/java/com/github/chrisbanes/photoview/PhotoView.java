// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), which no registry serves: an image
// view that pinching zooms between 1x and 3x about its centre.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final ScaleGestureDetector zoom = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Scaling here is about the view's centre, with no panning or double-tap, unlike
            // PhotoView, which zooms about the pinch's focus and lets the zoomed image be dragged.
            float scale = Math.max(1f, Math.min(3f, getScaleX() * detector.getScaleFactor()));
            setScaleX(scale);
            setScaleY(scale);
            return true;
        }
    });

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        zoom.onTouchEvent(event);
        return true;
    }
}
