package com.obnorel.app.home.view

/**
 * These are plain int codes. Values must stay distinct within each group.
 */
const val LEVEL_NORMAL = 0
const val LEVEL_GRANDSON = 1

const val MODEL_NORMAL = 0
const val MODEL_IMAGE = 1
const val MODEL_SUB_ARTICLES = 2
const val MODEL_LIKE_ARTICLES = 3
const val MODEL_COLLECT_ARTICLES = 4
