/*
 * Page kind names as strings, plus HOME_INDEX and a page size of 20.
 */
package com.obnorel.app.const_

const val HOME = "home"
const val WEB = "web"
const val NEWS = "news"
const val MEDIA = "media"
const val VIDEO = "video"
const val SPECIAL = "special"
const val USER = "user"
const val HOME_INDEX = 1

const val WORKERNUM_PAGENUM = 20
