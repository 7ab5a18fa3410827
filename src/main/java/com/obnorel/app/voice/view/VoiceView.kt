/*
 * Inflates a read-aloud control bar with close, next and play/pause buttons and a title, and
 * tracks playback in STATE. Button clicks send commands to VoiceBroadcastUtils; the play/pause
 * button also updates this view's own state. The Voice callbacks start, pause, resume and close
 * only change STATE and swap the play icon. setCurrentVoiceBean supplies both the title and the
 * bean that the next button forwards.
 */
package com.obnorel.app.voice.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obnorel.app.R
import com.obnorel.app.app.VoiceBroadcastUtils
import com.obnorel.app.voice.bean.VoiceBean
import com.obnorel.app.voice.inter.Voice
import com.obnorel.dependencies.Utils.ToastUtils

/**
 * 功能： 语音朗读view
 */
open class VoiceView : RelativeLayout, Voice {
    constructor(context: Context):super(context)
    private var STATE_PLAY: Int = 0
    private var STATE_PAUSE: Int = 1
    private var STATE_STOP: Int = -1
    /**
     * Starts at 0, which equals STATE_PLAY, so the first tap on play pauses even if start was
     * never called.
     */
    private var STATE: Int = 0
    private var currentVoiceBean: VoiceBean? = null

    private var mImageClose: ImageView? = null
    private var mImageNext: ImageView?= null
    private var mImagePlay: ImageView? = null
    private var mTextTitle: TextView? = null

    /**
     * Inflating with this view as the root attaches the layout's children, which is what lets
     * findViewById in initView find them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_voice_view, this)
        initView()
    }

    fun initView() {
        mImageClose = findViewById(R.id.image_close)
        mImageNext = findViewById(R.id.image_next)
        mImagePlay = findViewById(R.id.image_play)
        mTextTitle = findViewById(R.id.text_title)

        mImageClose?.setOnClickListener {
            VoiceBroadcastUtils.close()
        }
        mImageNext?.setOnClickListener {
            // Does nothing until setCurrentVoiceBean has been called.
            currentVoiceBean?.let { it1 ->
                VoiceBroadcastUtils.next(it1)
            }
        }
        mImagePlay?.setOnClickListener {
            // Toggles between play and pause, forwarding the command first and then updating the
            // local icon and state; once STATE is STATE_STOP, a tap only shows a toast.
            if (STATE == STATE_PLAY) {
                VoiceBroadcastUtils.pause()
                pause()
            } else if (STATE == STATE_PAUSE) {
                VoiceBroadcastUtils.resume()
                resume()
            } else if (STATE == STATE_STOP) {
                ToastUtils.showShort("已经播放完毕!")
            }
        }


    }

    /**
     * 设置VoiceBean
     */
    fun setCurrentVoiceBean(voiceBean: VoiceBean) {
        this.currentVoiceBean = voiceBean
        mTextTitle?.text = voiceBean.title
    }

    /**
     * 暂停
     */
    override fun pause() {
        STATE = STATE_PAUSE
        // While paused, the icon shows play, offering the user a way to resume.
        mImagePlay?.setImageResource(R.drawable.icon_voice_play)
    }

    /**
     * 恢复
     */
    override fun resume() {
        STATE = STATE_PLAY
        mImagePlay?.setImageResource(R.drawable.icon_voice_pause)
    }

    /**
     * 开始
     */
    override fun start(data: HashMap<String, Any>) {
        mImagePlay?.setImageResource(R.drawable.icon_voice_pause)
        STATE = STATE_PLAY
    }

    /**
     * 下一个
     */
    override fun next(bean:VoiceBean) {
        // Shows the pause icon because playback goes on with the next item; STATE is left
        // unchanged.
        mImagePlay?.setImageResource(R.drawable.icon_voice_pause)
        currentVoiceBean?.let { it1 -> VoiceBroadcastUtils.next(it1) }
    }

    /**
     * 关闭
     */
    override fun close() {
        // After close, the play button no longer resumes and only reports that playback has
        // finished.
        STATE = STATE_STOP
        mImagePlay?.setImageResource(R.drawable.icon_voice_play)
    }
}
