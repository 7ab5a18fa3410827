/*
 * Base fragment that records its host activity on attach and, when its class carries BindEventBus,
 * holds an EventBus registration from onCreate to onDestroy. The layout, argument, view and
 * network hooks are empty defaults for subclasses to override.
 */
package com.obnorel.app.base.view

import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.obnorel.app.app.event.BindEventBus
import org.greenrobot.eventbus.EventBus

open class BaseParentFragment : Fragment() {

    lateinit var mActivity: AppCompatActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host is an AppCompatActivity; mActivity is unset
        // before onAttach.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check reads the runtime class, so an annotated subclass registers here.
        if (this.javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBus.getDefault().register(this)
        }
    }

    //绑定视图layout
    @LayoutRes
    open fun getLayoutId(): Int {
        return 0
    }

    /**
     * 获取传入的参数
     */
    open fun getBundle(arguments: Bundle?) {
    }

    /**
     * 初始化界面view
     */
    open fun initView() {
    }

    /**
     * 初始化网络请求数据
     */
    open fun initNet() {
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this.javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
