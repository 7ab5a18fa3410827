/*
 * Integer type codes for news list items, detail screens, live states, self-media items and user
 * events. Many names share a value, such as 0, 1, 2, 3 and 99, so a code is only meaningful within
 * its own family; for example, IMAGE and DETAIL_LIVE are both 1.
 */
package com.obnorel.app.const_

object NewsType {
    const val NORMAL = 0
    const val VOICE_NORMAL = 0
    const val WEMEDIA_NEWS_TYPE_NOMAL = 0
    const val DETAIL_NOMAL = 0
    const val LIVE_NEWS_TYPE_PREVIEW = 0

    const val VOICE_MEDIA = 1
    const val IMAGE = 1
    const val LIVE_NEWS_TYPE_LIVING = 1
    const val WEMEDIA_NEWS_TYPE_IMAGE = 1
    const val DETAIL_LIVE = 1

    const val VIDEO = 2
    const val WEMEDIA_NEWS_TYPE_VIDEO = 2
    const val DETAIL_WEMEDIA = 2
    const val LIVE_NEWS_TYPE_PLAYBACK = 2

    const val LINK = 3
    const val SPECIAL = 4

    const val DETAIL_LINK = 3

    const val SPECIAL_HORIZONTAL = 7
    const val INSERT_SPECIAL_VERTICAL = 8
    const val INSERT_SHIDIAN = 9
    const val INSERT_SPECIAL_VERTICAL_CARD = 10
    const val INSERT_ANOTHER_1 = 11
    const val INSERT_ANOTHER_BANNER = 12

    const val LIVE = 6 // 直播

    const val OTHER = 99

    const val WEMEDIA_NEWS_TYPE_RECOMMEND = 99

    /**
     * These event codes differ from ClickEvent: LIKE is 2 here but 0 there, and COMMENT is 1 here
     * but 2 there.
     */
    const val EVENT_CLICK = 0
    const val EVENT_COMMENT = 1
    const val EVENT_LIKE = 2
    const val EVENT_COLLECT = 5
    const val EVENT_SHARE = 3
}
