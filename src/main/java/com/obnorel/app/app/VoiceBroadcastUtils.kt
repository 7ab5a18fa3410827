/*
 * Keeps one text-to-speech read-aloud session running across activities. start opens the session
 * and hooks AcManager's create and destroy callbacks to move a floating VoiceView into each
 * content frame. It then calls getNetData, which fetches an article, parses it with Gson into a
 * VoiceBean, passes its content to TTSUtils and refreshes the view. currentDataMap holds the type,
 * aid, cid and, for lists, index of the playing article; next and checkMediaData edit it to fetch
 * the following one. close removes the views, stops speech and resets the state.
 */
package com.obnorel.app.app

import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout
import com.google.gson.Gson
import com.obnorel.app.base.AcManager
import com.obnorel.app.base.adpter.ActivityLifecycleAdapter
import com.obnorel.app.net.BaseObserver
import com.obnorel.app.net.HttpService
import com.obnorel.app.voice.TTSUtils
import com.obnorel.app.voice.bean.VoiceBean
import com.obnorel.app.voice.inter.Voice
import com.obnorel.app.voice.view.VoiceView
import com.obnorel.app.wedia.bean.MediaNewsListBean
import com.obnorel.dependencies.Utils.DisplayUtil
import com.obnorel.dependencies.Utils.Loger
import com.obnorel.dependencies.Utils.ToastUtils

object VoiceBroadcastUtils : Voice {
    /**
     * Set once a VoiceView is added; start adds a view and fetches only while it is false, and
     * resetTemp clears it.
     */
    private var isAdd = false
    private var isBind = false
    /**
     * Returns the singleton itself.
     */
    fun init() = this

    var voiceView: VoiceView? = null
    var currentVoiceBean: VoiceBean? = null
    /**
     * Simple class names of activities that already carry a VoiceView.
     */
    var list: ArrayList<String> = ArrayList()
    /**
     * While false, fetched articles are ignored and the lifecycle hooks do nothing.
     */
    var mOpen = false//默认关闭语音播报
    var currentDataMap: HashMap<String, Any>? = null

    /**
     * 监听所有页面的onStop事件
     */
    fun registerActivityLifecycle() {
        // Registers the callback once per process.
        if (isBind) return
        isBind = true
        Myapp.app.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            override fun onStop(activity: Activity) {
                super.onStop(activity)
                // Dropping the name lets addVoiceView add a view to that activity class again.
                list.remove(activity.javaClass.simpleName)
            }
        })
    }

    override fun pause() {
        TTSUtils.getInstance()?.pause()
    }

    override fun resume() {
        TTSUtils.getInstance()?.resume()
    }

    /**
     * 网络请求数据
     */
    fun getNetData(data: HashMap<String, Any>) {
        // Type 0 queries the relative getVoiceArticle endpoint with aid and cid, and type 1
        // queries a full URL with articleID. Any other type yields null and no request. The match
        // uses equals on the boxed value, so type must be stored as an Int.
        var observable = when (data["type"]) {
            0 -> {
                HttpService.get(
                    "getVoiceArticle", hashMapOf(
                        "aid" to data["aid"].toString(),
                        "cid" to data["cid"].toString()
                    )
                )
            }
            1 -> {
                //获取语音
                HttpService.get(
                    "https://api.voiceapp.example/media/getVoiceArticle", hashMapOf(
                        "articleID" to data["aid"].toString()
                    )
                )
            }
            else -> null
        }

        observable?.map {
            Gson().fromJson(it.string(), VoiceBean::class.java)
        }?.subscribe(object : BaseObserver<VoiceBean>() {
            override fun onNextBase(t: VoiceBean) {
                // A reply that arrives after close is dropped.
                if (!mOpen) return
                // Stores the caller's map itself, not a copy, so later edits to currentDataMap
                // also change the caller's map.
                currentDataMap = data
                TTSUtils.getInstance()?.start(t.content)
                currentVoiceBean = t
                updateView(t)
            }
        })
    }

    fun updateView(bean: VoiceBean) {
        // Returns only when there is neither a view nor an open session.
        if (voiceView == null && !mOpen) return
        if (voiceView != null) {
            voiceView?.setCurrentVoiceBean(bean)
        }
        voiceView?.start(currentDataMap!!)
    }

    /**
     * 开始播放
     */
    override fun start(data: HashMap<String, Any>) {
        Myapp.app.initSpeechSDK()
        // While already open, a tap on the article now playing (same type, aid and cid) is
        // ignored, and any other article is fetched in its place.
        if (mOpen) {
            //判断点击的是否是当前播放的
            if (currentDataMap != null && data["type"] == currentDataMap?.get("type") && data["aid"] == currentDataMap?.get(
                    "aid"
                ) &&
                data["cid"] == currentDataMap?.get("cid")
            ) {
                //是同一篇
                Loger.e("123", "点击的稿件跟正在播放的稿件为同一篇~~")
                return
            } else {
                Loger.e("123", "切换一个新的稿件！！")
                getNetData(data)
                return
            }
        }

        // Set before the hooks below are registered, so their mOpen checks pass.
        mOpen = true

        //监听生命周期
        AcManager.createDoOnAfter { a, b ->
            if (!mOpen) return@createDoOnAfter
            Loger.e("123", "------createDoOnAfter--------")
            // Only a VoiceView at child index 1 of a's content frame is removed; a view is then
            // added to b.
            val decorView = a.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            if (decorView.getChildAt(1) is VoiceView) {
                decorView.removeViewAt(1)
                Loger.e("123", "-----remove------------")
            }
            addVoiceView(b)
        }
        AcManager.destroyDoOnAfter {
            if (!mOpen) return@destroyDoOnAfter
            Loger.e("123", "------destroyDoOnAfter--------")
            val decorView = it.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            if (decorView.getChildAt(1) is VoiceView) {
                decorView.removeViewAt(1)
                list.remove(it.javaClass.simpleName)
            }
            addVoiceView(it)
        }
        // Only the first start of a session adds the view to the current activity and fetches;
        // with no current activity, nothing is fetched here.
        if (mOpen && AcManager.getCurrentActivity() != null) {
            if (!isAdd) {
                addVoiceView(AcManager.getCurrentActivity()!!)
                getNetData(data)
            }
        }
        TTSUtils.getInstance()?.apply {
            // When speech ends, the floating view is closed.
            setPlayViewState(object : TTSUtils.PlayViewStateListener {
                override fun end() {
                    voiceView?.close()
                }

                override fun start() {
                }
            })
        }
    }

    /**
     * 播放
     */
    override fun next(bean: VoiceBean) {
        val type = currentDataMap?.get("type") as Int
        // Type 0 articles chain by nextArticleID, and type 1 walks the media list.
        when (type) {
            0 -> {
                // A value of -1 or 0 means there is no following article.
                if (bean.nextArticleID == -1 || bean.nextArticleID == 0) {
                    ToastUtils.showShort("暂无下一曲！")
                    return
                }
                currentDataMap?.apply {
                    put("aid", bean.nextArticleID)
                }
                getNetData(currentDataMap!!)
            }
            1 -> {
                // Index 0 tells checkMediaData to start from the stored index.
                checkMediaData(currentDataMap!!, 0)
            }
        }
    }

    /**
     * 判断是否需要继续下一个
     */
    fun checkMediaData(currentDataMap: HashMap<String, Any>, index: Int) {
        if (currentDataMap["list"] == null) return
        var list = currentDataMap["list"] as ArrayList<MediaNewsListBean.ListBean>
        // Index 0 means read the stored index; a positive index comes from the recursion below.
        var temp = if (index == 0) {
            currentDataMap["index"] as Int
        } else
            index
        // Walks forward past entries that have a child. With stored index 2 in a list of 5, where
        // list[3].child is set and list[4].child is null, it recurses with 3, settles on 4, stores
        // index 4 and its articleID, then fetches. At the last entry a toast reports there is no
        // next item.
        if (temp < list.size - 1) {
            temp++
            val bean = list[temp]
            if (bean.child != null) {
                checkMediaData(currentDataMap, temp)
            } else {
                // These writes go to the property, not the parameter of the same name; when called
                // from next, both refer to the same map.
                this.currentDataMap?.put("index", temp)
                this.currentDataMap?.put("aid", bean.articleID)
                getNetData(this.currentDataMap!!)
            }
        } else {
            ToastUtils.showShort("暂无下一曲！")
        }
    }

    /**
     * 关闭语音播报
     */
    override fun close() {
        // Cleared first so the lifecycle hooks stop re-adding views.
        mOpen = false
        // Checks each activity AcManager tracks and removes only a VoiceView found at child index
        // 1.
        for (acitivity in AcManager.activities) {
            val decorView = acitivity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            if (decorView.getChildAt(1) is VoiceView) {
                decorView.removeViewAt(1)
                list.remove(acitivity.javaClass.simpleName)
            }
        }
        TTSUtils.getInstance()?.stop()
        resetTemp()
    }

    /*
    重置数据
     */
    fun resetTemp() {
        isAdd = false
        currentVoiceBean = null
        // Empties the map in place rather than dropping it, so the map passed into start is
        // emptied too.
        currentDataMap?.clear()
    }

    /**
     * 添加语音播报按钮
     */
    fun addVoiceView(activity: Activity) {
        Loger.e("123", "----------------------------addView")
        // Posting runs the add later on the decor view's UI queue.
        activity.window.decorView.post {
            val decorView = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            // One view per activity class name: a second instance of a class already in list gets
            // none.
            if (!list.contains(activity.javaClass.simpleName)) {
                voiceView = VoiceView(activity).apply {
                    list.add(activity.javaClass.simpleName)
                    // -2 means wrap content. The view sits bottom-left, raised by 10% of the
                    // screen height, e.g. 234 px on a screen 2340 px tall.
                    decorView.addView(this, FrameLayout.LayoutParams(-2, -2).apply {
                        gravity = Gravity.BOTTOM or Gravity.LEFT
                        bottomMargin = (DisplayUtil.getScreenHeight(activity) * 0.1).toInt()
                    })
                    isAdd = true
                }
            }
            // Replays the current article into the view so that a newly added view shows what is
            // playing.
            currentVoiceBean?.let {
                updateView(it)
                Loger.e("123", "-----addView--------updateView----------")
            }
        }
    }


}
