/*
 * Playback callbacks that let a view follow the read-aloud state.
 */
package com.obnorel.app.voice.inter

import com.obnorel.app.voice.bean.VoiceBean

interface Voice {
    fun start(data: HashMap<String, Any>)
    fun pause()
    fun resume()
    fun next(bean:VoiceBean)
    fun close()
}
