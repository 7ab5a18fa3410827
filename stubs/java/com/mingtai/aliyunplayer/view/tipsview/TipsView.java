// Stand-in for the Aliyun player's demo UI module (com.mingtai.aliyunplayer), which is not
// published: the tip over the player view when playback fails, with retry and back buttons.
package com.mingtai.aliyunplayer.view.tipsview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TipsView extends LinearLayout {
    private final TextView message, back;
    private OnTipClickListener onTipClickListener;
    private int errorCode;

    public TipsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
        message = add("");
        add("重试").setOnClickListener(v -> {
            setVisibility(GONE);
            if (onTipClickListener != null) onTipClickListener.onRetryPlay(errorCode);
        });
        back = add("返回");
    }

    private TextView add(String text) {
        TextView view = new TextView(getContext());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        addView(view);
        return view;
    }

    public void showErrorTip(int code, String msg) {
        errorCode = code;
        message.setText("播放失败：" + msg);
        setVisibility(VISIBLE);
    }

    public void setOnTipClickListener(OnTipClickListener listener) {
        onTipClickListener = listener;
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public interface OnTipClickListener {
        void onReplay();

        void onRetryPlay(int errorCode);

        void onContinuePlay();

        void onStopPlay();

        void onWait();

        void onExit();

        void onRefreshSts();
    }
}
