/*
 * Pairs column display names with numeric cids. ANOTHER_FZZR_TITLE embeds CNAME_FZZR in quotes,
 * and as a var it can be reassigned.
 */
package com.obnorel.app.const_

val CNAME_FZZR = "法治自然"
val CID_FZZR = 557622 //cid

val CNAME_BDC =  "不动产"
val CID_BDC = 557726 //cid

val CNAME_GDBH = "耕地保护"
val CID_GDBH = 557897 //cid

var ANOTHER_FZZR_TITLE = "\"$CNAME_FZZR\"矩阵"
val CID_FZZR_BDC = -1
var ANOTHER_BDC_TITLE = "不动产登记品牌联盟"
