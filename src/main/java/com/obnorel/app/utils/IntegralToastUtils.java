/*
 * Shows a custom points toast built from the toast_integral layout. get() returns a lazily created
 * singleton. showShort and showLong share one static Toast, so each call swaps in a freshly
 * inflated view, and a later call replaces whatever an earlier one is showing.
 */
package com.obnorel.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obnorel.app.R;
import com.obnorel.app.app.Myapp;
import com.obnorel.dependencies.Base.BaseApp;

public class IntegralToastUtils {
    private static Toast mToast;
    private static IntegralToastUtils instance = null;

    private IntegralToastUtils() {
    }

    /**
     * Double-checked locking: the class lock is taken only while instance is still null, and the
     * second check stops two racing threads from both creating an instance.
     */
    public static IntegralToastUtils get() {
        if (instance == null) {
            synchronized (IntegralToastUtils.class) {
                if (instance == null) {
                    instance = new IntegralToastUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Maps the action code msg to a caption and formats integral as the points line; for example,
     * showShort(3, 5) shows 阅读文章 above +5积分.
     */
    public void showShort(int msg, int integral) {
        LayoutInflater inflater = (LayoutInflater) BaseApp.app.getApp().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.toast_integral, null);
        TextView textTip = view.findViewById(R.id.text_tip1);
        TextView textTip2 = view.findViewById(R.id.text_tip2);
        // Codes 1 to 8 and 10 have captions; any other code, such as 9, leaves text_tip1 with
        // whatever text the layout defines.
        switch (msg) {
            //1是注册
            case 1:
                textTip.setText("注册成功");
                break;
            case 2:
                textTip.setText("每日登录");
                break;
            case 3:
                textTip.setText("阅读文章");
                break;
            case 4:
                textTip.setText("评论文章");
                break;
            case 5:
                textTip.setText("分享文章");
                break;
            case 6:
                textTip.setText("分享应用");
                break;
            case 7:
                textTip.setText("环境号订阅");
                break;
            case 8:
                textTip.setText("上传作品");
                break;
            case 10:
                textTip.setText("点赞文章");
                break;
        }
        textTip2.setText("+" + integral + "积分");
        if (mToast == null) {
            mToast = new Toast(Myapp.app);
            Toast.makeText(Myapp.app, null, Toast.LENGTH_SHORT);
        } else {
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.setView(view);
        mToast.show();
    }

    /**
     * Takes both lines as ready-made text and needs an Activity for its layout inflater.
     */
    public void showLong(Activity context, String text1, String text2) {
        View layout = context.getLayoutInflater().inflate(R.layout.toast_integral, null);
        TextView toast_text_tip1 = layout.findViewById(R.id.text_tip1);
        TextView toast_text_tip2 = layout.findViewById(R.id.text_tip2);
        toast_text_tip1.setText(text1);
        toast_text_tip2.setText(text2);
        // A newly built toast keeps the duration its constructor gives it; only a reused toast is
        // switched to LENGTH_LONG here.
        if (mToast == null) {
            mToast = new Toast(context.getApplicationContext());
        } else {
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.setView(layout);
        mToast.show();
    }

}
