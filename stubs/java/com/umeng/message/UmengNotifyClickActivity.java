// Stand-in for Umeng push (com.umeng.message), whose served package does not load on the JVM (see
// PushAgent): the screen that a push notification opens hands its intent, which carries the
// message as "body", to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called here on the main thread, where Umeng calls onMessage off it.
        onMessage(getIntent());
    }

    public void onMessage(Intent intent) {
    }
}
