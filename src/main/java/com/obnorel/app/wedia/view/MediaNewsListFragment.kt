package com.obnorel.app.wedia.view

const val LIST_MEDIA_NORMAL: Int = 0// 首页公众号文章列表
const val LIST_MEDIA_SUB_ARTICLES: Int = 1// 首页公众号文章列表
const val LIST_MEDIA_NUM_DETAILS_LIST: Int = 2// 公众号文章列表
const val LIST_MEDIA_HOME_FZZR: Int = 3//首页法治自然文章列表

/**
 * Values 5 and 6 are reused below by ORGANIZATION_INDEX and PERSONAL_INDEX.
 */
const val ORGANIZATION_RECOMMEND: Int = 5//机构推荐
const val INDEX_TITLE_FIRST: Int = 0//法治自然——首页
const val INDEX_TITLE_SECOND: Int = 6//热搜

/*
 * 只有媒体号文章信息
 */
const val PERSONAL_INDEX: Int = 6//个人精选
const val ORGANIZATION_INDEX: Int = 5//机构精选
