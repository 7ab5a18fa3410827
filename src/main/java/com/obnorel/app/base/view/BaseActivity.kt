/*
 * An activity base that binds the layout from getLayoutId, then creates the view model named by
 * the subclass's second type argument.
 */
package com.obnorel.app.base.view

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

open class BaseActivity<T : ViewDataBinding, VM : ViewModel> : BaseParentActivity<T>() {
    /**
     * ViewModel
     */
    lateinit var mViewModel: VM

    override fun setChildViewModel() {
        mBindView = DataBindingUtil.setContentView(this, getLayoutId())
        //使用反射，不用每个子类都重复创建一次ViewModel，
        //注意：子类中，泛型的第二个参数要传子类中相应的ViewModel
        //将获得ViewModel的方法统一放在BasrActivity中。在此获得泛型后，返回给子类的ViewModel对象，子类无需重复进行方法书写
        val type = javaClass.genericSuperclass as ParameterizedType?
        val tClass = type!!.actualTypeArguments[1] as Class<VM>
        mViewModel = ViewModelProvider(this,
            ViewModelProvider.NewInstanceFactory()).get(
            tClass
        )
    }
}
