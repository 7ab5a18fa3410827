/*
 * Extra-key strings for passing values between screens, such as ids, titles, media, live status
 * and display flags, each prefixed with "intent_".
 */
package com.obnorel.app.const_

object IntentKey {
    /**
     * Every value here is distinct, so extras put under different keys in one bundle never
     * collide.
     */
    val URL = "intent_url"
    val CID = "intent_cid"
    val LEVEL = "intent_level"
    val AID = "intent_article_id"
    val TAG_BOOLEAN = "intent_tag_boolean"
    val SPECIAL_ID = "intent_special_id"
    val DATA = "intent_data"
    val SHOW_TITLE_BAR = "intent_show_titlebar"
    val SHARE_DATA = "intent_share_data"
    val DATA_MEDIA = "intent_data_media"
    val DETAIL_TYPE = "intent_news_detail_type"
    val FROM = "intent_from"
    val INDEX = "intent_index"
    val TITLE = "intent_title"
    val CONTENT = "intent_content"
    val KEYWORD = "intent_keyword"
    val TYPE = "intent_type"
    val MEDIA_ID = "intent_media_id"
    val MEDIA = "intent_media"
    val CATALOG_ID = "intent_catalog_id"
    val LIVE_ID = "intent_live_id"
    val LIVE_STATUS = "intent_live_status"
    val BOOL_SHOWTOPIMG = "intent_show_top_img"
    val BOOL_SHOWSEARCH = "intent_show_search"
    val SHELL_TYPE = "intent_shell_type"
}
