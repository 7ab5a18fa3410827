package com.obnorel.app

/**
 * Four distinct codes, 0 to 3; checks against them rely on each value staying unique.
 */
const val NULL = 0
const val VIDEO = 1
const val GIF = 2
const val IMG = 3
