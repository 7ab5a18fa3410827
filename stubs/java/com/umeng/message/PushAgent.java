// Stand-in for Umeng push (com.umeng.message). The served package (com.umeng.umsdk:push 6.0.1)
// does not load on the JVM that runs the app here: its Java 7 class files have no stack map frames,
// so the verifier refuses them, and with verification off it stops at classes of other packages
// (com.ut.device.UTDevice). Its push channel is a service this project does not rebuild: app starts
// are reported nowhere, and registering gives this install a device token of its own.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_token", token).apply();
        }
        // The callback runs at once on the calling thread; Umeng calls it later, off the main
        // thread, once its server answers.
        callback.onSuccess(token);
    }

    public void onAppStart() {
    }
}
