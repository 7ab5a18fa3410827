/*
 * Broadcast receiver whose onReceive has an empty body, so it ignores every intent it gets.
 */
package com.android.zghjb.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class WXRegist : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
