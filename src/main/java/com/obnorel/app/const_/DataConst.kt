/*
 * FONT_DATA labels match FONT_SIZE codes by index; for example, 标准 maps to md.
 */
package com.obnorel.app.const_

// 字号数据
val FONT_DATA = arrayListOf("小", "标准", "大", "超大")
val FONT_SIZE = arrayOf("sm", "md", "lg", "hg")
