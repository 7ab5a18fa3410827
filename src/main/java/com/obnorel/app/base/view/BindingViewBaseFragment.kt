/*
 * Fragment base that inflates getLayoutId into a data binding and passes the arguments to
 * getBundle, then runs initView and initNet once the view exists.
 */
package com.obnorel.app.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class BindingViewBaseFragment<T : ViewDataBinding> : BaseParentFragment() {
    lateinit var mBindView: T
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With attachToRoot false, the fragment manager adds the returned root to the container
        // itself.
        mBindView = DataBindingUtil.inflate(inflater,getLayoutId(),container,false)
        getBundle(arguments)
        return mBindView.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initNet()
    }
}
