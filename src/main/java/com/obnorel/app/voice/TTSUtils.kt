/*
 * Reads text aloud through the iFlytek SpeechSynthesizer, held in a process-wide singleton. start
 * splits the text into chunks of at most MAX_VOICECONTENT_LENGTH characters, and speak plays them
 * one after another: each chunk's onCompleted callback advances mCurrentIndex and speaks the next
 * chunk until the list runs out. The registered PlayViewStateListener hears start when the first
 * chunk begins and end after the last chunk completes. speak, stop, pause and resume dereference
 * mTts with !!, so init must run first; start calls init itself when mTts is null, and release
 * destroys the engine and sets it back to null.
 */
package com.obnorel.app.voice

import android.os.Bundle
import android.os.Environment
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import com.obnorel.app.app.Myapp
import com.obnorel.dependencies.Utils.Loger

/**
 * 功能：语音合成
 */
class TTSUtils : InitListener {

    interface PlayViewStateListener {
        fun start()//开始
        fun end()//结束
    }

    /**
     * Null until init runs, and again after release.
     */
    private var mTts: SpeechSynthesizer? = null
    /**
     * Index into currentStrList of the chunk now speaking; onCompleted reads this field rather
     * than speak's parameter to decide what comes next.
     */
    var mCurrentIndex = 0 //初始化进度
    private var isInitSuccess = false
    var currentStrList: ArrayList<String>? = null
    var listener: PlayViewStateListener? = null

    fun setPlayViewState(listener: PlayViewStateListener?) {
        this.listener = listener
    }


    companion object {
        @Volatile
        private var instance: TTSUtils? = null
        /**
         * Double-checked locking: the volatile field is tested once without the lock and again
         * inside it, so concurrent first calls create only one instance.
         */
        fun getInstance(): TTSUtils? {
            if (instance == null) {
                synchronized(TTSUtils::class.java) {
                    if (instance == null) {
                        instance = TTSUtils()
                    }
                }
            }
            return instance
        }
    }

    /**
     * A sex of 0 selects the xiaofeng voice and any other value selects xiaoyan; returns this so
     * calls can be chained.
     */
    fun init(sex: Int = 0): TTSUtils {
        mTts = SpeechSynthesizer.createSynthesizer(Myapp.app, this)
        //2.合成参数设置
        //设置合成
        mTts?.setParameter("params", null)
        //设置使用云端引擎
        mTts?.setParameter("engine_type", "cloud")
        //设置返回结果格式
        mTts?.setParameter("tts_data_notify", "1")
        //设置发音人
        if (sex == 0) {
            mTts?.setParameter("voice_name", "xiaofeng")//讯飞小峰
        } else {
            mTts?.setParameter("voice_name", "xiaoyan")//讯飞小燕
        }
        //设置合成语速
        mTts?.setParameter("speed", "50");
        //设置合成音调
        mTts?.setParameter("pitch", "50");
        //设置合成音量
        mTts?.setParameter("volume", "50");
        //设置播放器音频流类型
        mTts?.setParameter("stream_type", "3");
        //	设置播放合成音频打断音乐播放
        mTts?.setParameter("request_audio_focus", "true");

        //3.音频保存
        mTts?.setParameter(
            "audio_format",
            "pcm"
        )
        // Each synthesis also writes its raw PCM audio to msc/tts.pcm under the external storage
        // root.
        mTts?.setParameter(
            "tts_audio_path",
            Environment.getExternalStorageDirectory().toString() + "/msc/tts.pcm"
        )//保存本地
        return this
    }

    fun initSDK() {
    }

    /**
     * @params str 需要合成的文本
     */
    fun start(str: String) {
        // Example: 5000 characters with no full-width comma become chunks of 2048, 2048 and 904
        // characters.
        currentStrList = splitContent(str)
        Loger.e("123", "----切割完集合大小---------------" + currentStrList!!.size)
        if (currentStrList == null || currentStrList!!.size == 0) {
            return
        }
        if (mTts == null) {
            init()
        } else {//在合成中，断掉重新合成
            // Stopping before restarting keeps the old text's callbacks from running on into the
            // new chunk list.
            if (mTts!!.isSpeaking) {
                mTts!!.stopSpeaking()
            }
        }
        // Starts from the first chunk of the new text.
        mCurrentIndex = 0
        speak(mCurrentIndex)
    }

    /**
     * 合成
     */
    fun speak(index: Int) {
        mTts!!.startSpeaking(currentStrList!![index], object : SynthesizerListener {
            override fun onSpeakBegin() {
                Loger.e("123", "-------onSpeakBegin---------------" + index)
                // Only the first chunk notifies the listener, so a multi-chunk text produces one
                // start event in total.
                if (index == 0) {//第一次
                    Loger.e("123", "-------start---------------" + index)
                    listener?.start()
                }
            }

            override fun onSpeakPaused() {}
            override fun onBufferProgress(
                percent: Int,
                beginPos: Int,
                endPos: Int,
                info: String?
            ) {
            }

            override fun onSpeakResumed() {}
            override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {}

            override fun onCompleted(error: SpeechError?) {
                Loger.e("123", "-------onCompleted---------------")
                // With 3 chunks, completion of index 2 gives 2 + 1 >= 3, so playback ends and the
                // listener gets end; after index 0 or 1 it advances and speaks the next chunk.
                if (mCurrentIndex + 1 >= currentStrList!!.size) {
                    Loger.e("123", "-------end---------------")
                    mCurrentIndex = 0
                    // Clearing the list means a later speak call throws until start builds a new
                    // list.
                    currentStrList!!.clear()
                    listener?.end()
                } else {
                    mCurrentIndex++
                    speak(mCurrentIndex)
                }
            }

            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, arg3: Bundle?) {}
        })
    }

    /**
     * 停止
     */
    fun stop() {
        mTts!!.stopSpeaking()
    }

    /** 初始化监听，0 表示成功。 */
    override fun onInit(code: Int) {
        // The SDK reports 0 for a successful initialisation; any other code leaves isInitSuccess
        // false.
        if (code == 0) {
            isInitSuccess = true
        }
    }

    fun pause() {
        mTts!!.pauseSpeaking()
    }

    fun resume() {
        mTts!!.resumeSpeaking()
    }

    fun release() {
        if (mTts != null) {
            mTts!!.stopSpeaking()
            mTts!!.destroy()
            mTts = null
        }
    }

    /**
     * 分割文本
     */
    fun splitContent(str: String): ArrayList<String> {
        var list = ArrayList<String>()
        splitString(list, str)
        return list
    }

    /**
     * 分割文本
     */
    fun splitString(list: ArrayList<String>, string: String) {
        // Recurses on whatever remains after each chunk, so the chunks appear in the list in text
        // order.
        if (string.length > MAX_VOICECONTENT_LENGTH) {
            var str = string.substring(0, MAX_VOICECONTENT_LENGTH)
            // 在最后一个逗号处截断，没有逗号时按最大长度截断
            val end = str.lastIndexOf("，") + 1
            if (end > 0) {
                str = str.substring(0, end)
            }
            list.add(str)
            splitString(list, string.substring(str.length))
        } else {
            list.add(string)
        }
    }


}
