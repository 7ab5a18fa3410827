/*
 * A fragment base that inflates a data-bound layout, builds its view model by reflection, and runs
 * initView and then initNet once per created view. With enableLazy false this happens in
 * onCreateView. Otherwise it waits until the fragment is visible, either in onViewCreated or when
 * setUserVisibleHint later reports visibility. isFirstLoad stops a second run until the view is
 * destroyed.
 */
package com.obnorel.app.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obnorel.app.utils.PermissionsTipDialog
import java.lang.reflect.ParameterizedType

open class BaseLazyFragment<T : ViewDataBinding, VM : ViewModel> : BaseParentFragment() {
    var isFirstLoad = true
    private var visible = false
    var permissionsTipDialog: PermissionsTipDialog = PermissionsTipDialog()

    /**
     * DataBinding
     */
    lateinit var mBindView: T
    /**
     * ViewModel
     */
    lateinit var mViewModel: VM


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Arguments are read before inflating, so values from them are in place before initView
        // runs.
        getBundle(arguments)
        mBindView = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        val type = javaClass.genericSuperclass as ParameterizedType?
        val tClass = type!!.actualTypeArguments[1] as Class<VM>
        mViewModel = ViewModelProvider(this,
            ViewModelProvider.NewInstanceFactory()).get(
            tClass
        )
        if (isFirstLoad) {
            if (!enableLazy()) {
                initView()
                initNet()
                isFirstLoad = false
            }
        }
        return mBindView.root
    }

    open fun enableLazy(): Boolean {
        return true
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isInitialized checks keep initialization from running before onCreateView has set
        // both fields. When lazy loading is off, isFirstLoad is already false here, so nothing
        // runs twice.
        if (isFirstLoad && this::mViewModel.isInitialized && this::mBindView.isInitialized) {
            if (userVisibleHint) {
                initView()
                initNet()
                isFirstLoad = false
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hints that arrive before the fragment is attached are ignored. onViewCreated later reads
        // the stored userVisibleHint instead.
        if (!isAdded()) return
        if (isVisibleToUser && isFirstLoad) {
            if (enableLazy()) {
                if (this::mViewModel.isInitialized && this::mBindView.isInitialized) {
                    initView()
                    initNet()
                    isFirstLoad = false
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        visible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flag here makes a recreated view, such as one rebuilt by a pager, run
        // initView and initNet again.
        isFirstLoad = true
    }

    override fun onDestroy() {
        super.onDestroy()
        isFirstLoad = true
    }
}
