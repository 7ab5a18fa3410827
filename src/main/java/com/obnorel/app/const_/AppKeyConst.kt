/*
 * Vendor push-channel app ids, keys and secrets, held as top-level string values.
 */
package com.obnorel.app.const_

// --应用key------------------------------------------------
val PUSH_OPPO_APPKEY = "YOUR_OPPO_APP_KEY"
val PUSH_OPPO_APPSECRET = "YOUR_OPPO_APP_SECRET"
val PUSH_MI_APPID = "YOUR_MI_APP_ID"
val PUSH_MI_APPKEY = "YOUR_MI_APP_KEY"
