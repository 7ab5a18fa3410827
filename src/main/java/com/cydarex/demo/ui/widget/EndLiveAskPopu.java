/*
 * Confirmation popup for ending the live broadcast. OK dismisses it and then calls the activity's
 * close, cancel only dismisses, and any other clicked view is just logged. It wraps its content in
 * width and takes a fixed height from a dimension resource.
 */
package com.cydarex.demo.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydarex.demo.R;
import com.cydarex.demo.ui.activity.LiveActivity;

import org.droidparts.util.L;

public class EndLiveAskPopu extends PopupWindow implements View.OnClickListener {
    private LiveActivity liveActivity;

    private LinearLayout llRoot;
    private TextView btnCancel;// 取消
    private TextView btnOk;//确认
    public EndLiveAskPopu(final LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
        onInit();
    }

    private void onInit()

    {
        View contentView = LayoutInflater.from(liveActivity).inflate(
                R.layout.popup_end_live_ask, null);

        llRoot = (LinearLayout) contentView.findViewById(R.id.root);

        btnCancel=(TextView)  contentView.findViewById(R.id.btn_cancel);
        btnOk=(TextView)  contentView.findViewById(R.id.btn_ok);

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        // getDimension returns pixels as a float, and the cast truncates it to whole pixels.
        int h = (int) liveActivity.getResources().getDimension(R.dimen.jixing_live_share_popu_width);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(h);
        setContentView(contentView);

    }

    @Override
    public void onClick(View v) {
        if(v==btnCancel)
        {
            dismiss();
        }
        else if(v==btnOk)
        {
            dismiss();
            liveActivity.close();
        }
        else
        {
            // Only the two buttons have this listener attached, so this branch is a diagnostic
            // log.
            L.w("unknown view,%s",v.toString());
        }
    }
}
