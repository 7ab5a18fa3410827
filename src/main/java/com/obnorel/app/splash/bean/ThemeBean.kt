package com.obnorel.app.splash.bean

/**
 * 切换主题对应的 code
 */
data class ThemeBean(val name:String,val code:String,val color:String)
