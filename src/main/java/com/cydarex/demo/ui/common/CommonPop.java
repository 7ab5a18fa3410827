/*
 * The buttons are found in setPopview, which the base constructor calls, so the text setters work
 * right after new CommonPop. Clicks come back through onClick, which tells the buttons apart by
 * identity.
 */
package com.cydarex.demo.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydarex.demo.R;
import com.cydarex.demo.ui.BasePopupWindow;

/**
 * Confirm popup with a message, a sure and a cancel button, both reported to the listener set
 * before it is shown. Sure also closes the popup; the listener's cancel closes it itself.
 */
public class CommonPop extends BasePopupWindow {

    /**
     * These fields have no initializers, so the values set in setPopview during the base
     * constructor are kept.
     */
    private TextView tvMsg;
    private TextView tvSure;
    private TextView tvCancel;
    private OnClickListenerPup onClickListenerPup;

    public CommonPop(Context context) {
        super(context);
    }

    @Override
    public View setPopview() {
        // Inflated with a null parent, so the root's layout parameters are ignored and the popup's
        // wrap-content size applies.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_common, null);
        tvMsg = (TextView) view.findViewById(R.id.tv_tip_msg);
        tvSure = (TextView) view.findViewById(R.id.tv_ok);
        tvSure.setOnClickListener(this);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        return view;
    }

    public void setTvMsg(String msg) {
        tvMsg.setText(msg);
    }

    public void setTvSure(String sure) {
        tvSure.setText(sure);
    }

    public void setTvCancel(String cancel) {
        tvCancel.setText(cancel);
    }

    public void setOnClickListenerPup(OnClickListenerPup onClickListenerPup) {
        this.onClickListenerPup = onClickListenerPup;
    }

    @Override
    public void onClick(View v) {
        if (v == tvSure) {
            // The listener runs before dismiss, so it still sees the popup showing.
            onClickListenerPup.onSureClick();
            dismiss();
        } else if (v == tvCancel) {
            onClickListenerPup.onCancelClick();
        }
    }
}
