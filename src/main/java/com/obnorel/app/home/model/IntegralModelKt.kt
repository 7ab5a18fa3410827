package com.obnorel.app.home.model

//积分事件类型
const val INTEGRAL_EVENT_REGISTER = 1//注册
/**
 * These values are passed as integralType to setIntegralEvent, which sends them to the server and
 * the toast.
 */
const val INTEGRAL_EVENT_LOGIN = 2//, 登录
const val INTEGRAL_EVENT_READ_ARTICLE = 3//, 阅读
const val INTEGRAL_EVENT_COMMENT_ARTICLE = 4// 评论
const val INTEGRAL_EVENT_SHARE_ARTICLE = 5// 分享
const val INTEGRAL_EVENT_SHARE_APP = 6// 分享APP
const val INTEGRAL_EVENT_SUBSCRIBE_MEDIA = 7// 关注
const val INTEGRAL_EVENT_UPLOAD_PORTFOLIOS = 8// 上传稿件
const val INTEGRAL_EVENT_ANSWER = 9// 回答
const val INTEGRAL_EVENT_GREAT = 10// 点赞
