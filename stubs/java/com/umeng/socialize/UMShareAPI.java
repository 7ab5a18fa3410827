// Stand-in for Umeng share (com.umeng.socialize), which no registry serves. The platforms' sign-in
// is not rebuilt: getPlatformInfo answers at once, through the listener, with the user of that
// platform on this device (uid and openid from the platform and the device's id, a name that
// says the platform), under the keys that Umeng's user map uses.
package com.umeng.socialize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action code of a user-info request. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    @SuppressLint("HardwareIds")
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String id = platform.name().toLowerCase() + "-" + device;
        Map<String, String> user = new HashMap<>();
        user.put("uid", id);
        user.put("openid", id);
        user.put("unionid", id);
        user.put("name", platform.name() + " user");
        user.put("gender", "");
        user.put("iconurl", "");
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, user));
    }

    /** No platform app is opened, so no result comes back to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
