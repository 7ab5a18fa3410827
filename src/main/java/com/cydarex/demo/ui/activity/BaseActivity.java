/*
 * Shared base for activities. onCreate sets a light status bar on a white color, registers with
 * AppManager, builds a non-cancelable progress dialog and then calls the subclass hook
 * onPostCreate. onStop checks whether any foreground process belongs to this app. If none does, it
 * stops device finding, calls ClientSdk.startWhileAppHomeBack and sets the stored app state flag
 * to true, and onResume clears that flag again. The back key and onDestroy both go through
 * AppManager.finishActivity.
 */
package com.cydarex.demo.ui.activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.obnorel.dependencies.Utils.StatusBarUtil;
import com.cydarex.clientsdk.ClientSdk;
import com.cydarex.demo.AppManager;
import com.cydarex.demo.utils.ConfigureManagerUtil;

import org.droidparts.activity.FragmentActivity;

import java.util.List;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected abstract void onPostCreate();

    protected ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        AppManager.getInstance().addActivity(this);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        // Runs last, so subclass setup can already use loadingDialog.
        onPostCreate();
    }

    /**
     * 显示ProgressDialog
     */
    protected void showLoadingDailog(String msg) {
        // The null guard covers calls made before onCreate has built the dialog.
        if(loadingDialog == null) {
            return;
        }

        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    private String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    protected void closeLoadingDailog() {
        if(loadingDialog == null) {
            return;
        }

        // onPause calls this, so a shown dialog is dismissed whenever the screen pauses. Dialogs
        // that are not showing are left alone.
        if(loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void close() {
        AppManager.getInstance().finishActivity(BaseActivity.this);
    }

    @Override
    protected void onPause() {
        closeLoadingDailog();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ConfigureManagerUtil.getAppState(this)) {
            ConfigureManagerUtil.putAppState(this, false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop also runs when moving between this app's own screens. The foreground check keeps
        // those cases from running the background steps.
        boolean isForeground = isRunningForeground();
        if (!isForeground) {
            ClientSdk.stopFindDevice();
            ClientSdk.startWhileAppHomeBack();
            ConfigureManagerUtil.putAppState(this, true);
        }
        Log.d("onstop--isForeground", isForeground+"");
    }

    /**
     * 判断当前应用程序处于前台还是后台
     */
    public boolean isRunningForeground() {
        // Returns true only if a process with IMPORTANCE_FOREGROUND has the same process name as
        // this application. Otherwise it returns false after the whole list is scanned.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        // 枚举进程
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcess.processName.equals(getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        // Runs on every destroy, not only on those started through close, and before the
        // superclass teardown.
        AppManager.getInstance().finishActivity(BaseActivity.this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here: close runs and returning true stops the default handling.
        // Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
