/*
 * Shows a tip message with stop-recording and cancel actions over a LiveActivity. Stop calls the
 * host's stopRecord and then hides this fragment, while cancel only hides it. The host can change
 * the tip and cancel texts and can hide the stop action together with its divider.
 */
package com.cydarex.demo.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydarex.demo.R;
import com.cydarex.demo.ui.BaseFragment;
import com.cydarex.demo.ui.activity.LiveActivity;

public class FreeRecordSizeFragment extends BaseFragment {

    private TextView tvStopRecord; //停止录制
    private TextView tvCancel; //取消
    private TextView tvTipMsg; //提示消息
    private TextView tvDivide;

    private LiveActivity activity;

    /**
     * Both onAttach overloads cast the host, so it must be a LiveActivity; any other host throws
     * ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (LiveActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (LiveActivity) activity;
    }

    @Override
    public View onPreCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_free_record_size, container);
        tvStopRecord = (TextView) view.findViewById(R.id.tv_stop_record);// 停止录制
        tvStopRecord.setOnClickListener(this);

        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);

        tvTipMsg = (TextView) view.findViewById(R.id.tv_tip_msg);

        tvDivide = (TextView) view.findViewById(R.id.tv_divide);

        return view;
    }

    @Override
    public void onClick(View v) {
        // The host's recording is stopped before the fragment is hidden.
        if (v == tvStopRecord) {
            activity.stopRecord();
            activity.setFragmentVisible(false, this);

        } else if (v == tvCancel) {
            activity.setFragmentVisible(false, this);
        }
    }

    /**
     * 隐藏停止录制
     */
    public void hideStopRecord(boolean isHide) {
        // The divider is always hidden or shown together with the stop action.
        if (isHide) {
            tvStopRecord.setVisibility(View.GONE);
            tvDivide.setVisibility(View.GONE);
        } else {
            tvStopRecord.setVisibility(View.VISIBLE);
            tvDivide.setVisibility(View.VISIBLE);
        }

    }

    /**
     * These setters use views found in onPreCreateView, so they only work once the view has been
     * created.
     */
    public void setTipMsg(String msg) {
        tvTipMsg.setText(msg);
    }

    public void setCannelMsg(String cannelMsg) {
        tvCancel.setText(cannelMsg);
    }
}
