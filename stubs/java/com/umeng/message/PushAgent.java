// Stand-in for Umeng push (com.umeng.message). The served package (com.umeng.umsdk:push 6.0.1)
// does not load on the JVM that runs the app here: its Java 7 class files have no stack map frames,
// so the verifier refuses them, and with verification off it stops at classes of other packages
// (com.ut.device.UTDevice). Its push channel is a service this project does not rebuild: app starts
// are reported nowhere.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }
}
