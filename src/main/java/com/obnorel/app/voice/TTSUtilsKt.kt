/*
 * Caps each text chunk that TTSUtils speaks at 2048 characters.
 */
@file:JvmName("TTSUtilsKt")

package com.obnorel.app.voice

const val MAX_VOICECONTENT_LENGTH = 2048
