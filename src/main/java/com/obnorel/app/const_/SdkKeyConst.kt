/*
 * Umeng app key, message secret and WeChat share key as string constants.
 */
package com.obnorel.app.const_

// 友盟
const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"

const val UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"
const val UMENG_SHARE_WECHAT_KEY = ""
