// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib), which no registry serves: it wraps
// the activity's content; a drag that starts at an enabled edge moves the content with the finger,
// and a release past a third of the width finishes the activity (else the content slides back).
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;
    private final Activity activity;
    private final int edgeSize, touchSlop;
    private int edges;
    private boolean enableGesture = true;
    private float downX = -1;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        edgeSize = (int) (20 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public void setEdgeTrackingEnabled(int edges) {
        this.edges = edges;
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /** Moves the window's content into this layout. */
    public void attachToActivity() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = enableGesture && (edges & EDGE_LEFT) != 0 && event.getX() < edgeSize ? event.getX() : -1;
        }
        return downX >= 0 && event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getX() - downX > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (downX < 0) return false;
        View content = getChildAt(0);
        float dx = Math.max(0, event.getX() - downX);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
                if (dx > getWidth() / 3f) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                    break;
                }
            case MotionEvent.ACTION_CANCEL:
                content.animate().translationX(0);
                downX = -1;
                break;
        }
        return true;
    }
}
