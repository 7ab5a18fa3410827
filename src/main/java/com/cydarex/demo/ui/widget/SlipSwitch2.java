/*
 * Image button used as a two-state toggle, with its background showing the state. A click flips
 * the state and notifies the listener, but only if one is set. setSwitchState and closeSwitch
 * change the state and image without calling the listener.
 */
package com.cydarex.demo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.cydarex.demo.R;

public class SlipSwitch2 extends ImageButton implements View.OnClickListener {

    private Context context;
    /**
     * Defaults to off, but no background is set until setSwitchState or a click assigns one.
     */
    private boolean isSwitchStateOn;
    private OnSwitchListener onSwitchListener;

    public SlipSwitch2(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        onInit(context);
    }

    public SlipSwitch2(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        onInit(context);
    }

    public SlipSwitch2(final Context context) {
        super(context);
        onInit(context);
    }
    /**
     * Every constructor comes through here. The view registers itself as its own click listener,
     * so calling setOnClickListener from outside would replace the toggle behaviour.
     */
    private void onInit(final Context context) {
        this.context = context;
        setOnClickListener(this);
    }

    public void setSwitchState(boolean isSwitchState) {
        if (isSwitchState) {
            this.setBackgroundResource(R.mipmap.cydarex3_record_open);
            isSwitchStateOn = true;
        } else {
            this.setBackgroundResource(R.mipmap.cydarex3_record_close);
            isSwitchStateOn = false;
        }
    }

    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
    }

    public boolean isSwitchStateOn() {
        return isSwitchStateOn;
    }

    @Override
    public void onClick(View v) {

        // With no listener set, clicks leave both the state and the image unchanged.
        if (this.onSwitchListener != null) {
            if (isSwitchStateOn) {
                isSwitchStateOn = false;
                this.setBackgroundResource(R.mipmap.cydarex3_record_close);
            } else {
                this.setBackgroundResource(R.mipmap.cydarex3_record_open);
                isSwitchStateOn = true;
            }

            // The listener is called after the image update, with the new state.
            onSwitchListener.onSwitched(SlipSwitch2.this, isSwitchStateOn);
        }
    }

    public interface OnSwitchListener {
        void onSwitched(View switchView, boolean isSwitchOn);
    }

    /**
     * Equivalent to setSwitchState(false), and likewise does not notify the listener.
     */
    public void closeSwitch() {
        isSwitchStateOn = false;
        this.setBackgroundResource(R.mipmap.cydarex3_record_close);
    }
}
