/*
 * Names the SharedPreferences file (SP_NAME) and the keys stored in it, covering login, config
 * caches, column subscriptions, likes, search, splash index and display settings. Each key string
 * is distinct, so entries in SP_NAME never overwrite one another. FONT_DATA is its own list
 * instance with the same labels as the top-level FONT_DATA.
 */
package com.obnorel.app.const_

// SharedPreferences
object FileConst {
    val SP_NAME = "com.obnorel.app_SP"
    val LOGIN_TIME = "login_time"
    val FIRST_INAPP = "first_inapp"
    val CACHE_CONFIG = "config"
    val CACHE_FIRSTLEVENCOLUMN = "firstLevelColumn"
    val SPLASH_INDEX = "splash_show_index"
    val ARTICLE_LIKE = "article_like"
    val LIVE_APPOINTMENT = "live_appointment"
    val CACHE_USER = "user"
    val CACHE_SEARCH = "search"
    val CACHE_CLICK_LIKE = "click_like"
    val CACHE_LOGIN_FIRST = "login_first"
    val CACHE_SUB_COLUMN = "sub_column"
    val CACHE_UNSUB_COLUMN = "unsub_column"
    val CACHE_SETTING_FONTSIZE = "setting_font_size"
    val FONT_DATA = arrayListOf("小", "标准", "大", "超大")
    val CACHE_SETTING_DND_MODE = "setting_dnd_mode"
    val CACHE_SETTING_WIFI_IMAGE = "setting_wifi_image"
    val CACHE_SETTING_WIFI_VIDEO = "setting_wifi_video"
    val CACHE_SETTING_NIGHT_MODEL = "setting_night_model"
    val CACHE_THEME = "setting_theme"
}
