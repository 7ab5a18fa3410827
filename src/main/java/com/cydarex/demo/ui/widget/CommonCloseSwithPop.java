/*
 * Asks the user to confirm closing. OK broadcasts CLOSE_AND_STOP_SWITCH_PIC through EventHelper
 * and dismisses, while cancel only dismisses. setPopview registers this popup as the click
 * listener of both buttons, so onClick tells them apart by comparing the clicked view.
 */
package com.cydarex.demo.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydarex.demo.R;
import com.cydarex.demo.eventbus.EventHelper;
import com.cydarex.demo.ui.BasePopupWindow;

public class CommonCloseSwithPop extends BasePopupWindow {
    TextView tvOk;
    TextView tvCancel;
    boolean isOnSwitching;
    /**
     * Notification key that EventHelper subscribers match to react to a confirmed close.
     */
    public static final String CLOSE_AND_STOP_SWITCH_PIC = "CLOSE_AND_STOP_SWITCH_PIC";

    public CommonCloseSwithPop(Context ctx) {
        super(ctx);
    }

    /**
     * Only stores the flag and has no effect on the layout or on what the buttons do.
     */
    public void fillData(boolean isOnswitching) {
        this.isOnSwitching = isOnswitching;
    }

    @Override
    public View setPopview() {
        View view=LayoutInflater.from(getContext()).inflate(R.layout.pop_close_switch_pic,null);

        tvOk=(TextView) view.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(this);

        tvCancel=(TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        if(v==tvCancel){
            dismiss();
        }else if(v==tvOk){
            EventHelper.sendNotify(CLOSE_AND_STOP_SWITCH_PIC);
            dismiss();
        }
    }
}
