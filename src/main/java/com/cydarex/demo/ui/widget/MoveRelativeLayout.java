/*
 * The panel moves itself by the finger's screen travel on every move event, then passes the event
 * on to its children as usual. The two timestamps are uptime ms. They are equal from the press
 * until it ends, and are then set apart by the press's length.
 */
package com.cydarex.demo.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A panel the finger drags around its parent. It records when each press starts and ends, before
 * the children see the release, so a click listener can tell a drag from a tap by its length.
 */
public class MoveRelativeLayout extends RelativeLayout {

    private long timeEventStart;
    private long timeEventEnd;
    private float lastX;
    private float lastY;

    public MoveRelativeLayout(Context context) {
        super(context);
    }

    public MoveRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                timeEventStart = SystemClock.uptimeMillis();
                // Until the release the end equals the start, so a length read mid-press is 0.
                timeEventEnd = timeEventStart;
                // Raw screen coordinates are used because event coordinates are relative to this
                // view, which moves under the finger.
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: pressed at raw x 100 and moved to 130, the panel shifts right by 30,
                // and 130 becomes the new reference.
                setX(getX() + ev.getRawX() - lastX);
                setY(getY() + ev.getRawY() - lastY);
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                timeEventEnd = SystemClock.uptimeMillis();
                break;
            default:
                break;
        }
        super.dispatchTouchEvent(ev);
        // The whole press stays with this panel, so a drag that starts on its background works.
        return true;
    }

    public long getTimeEventStart() {
        return timeEventStart;
    }

    public long getTimeEventEnd() {
        return timeEventEnd;
    }
}
