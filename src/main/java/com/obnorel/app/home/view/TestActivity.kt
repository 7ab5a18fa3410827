/*
 * Minimal activity that shows layout_test with SplashViewModel as its view model and adds no
 * behaviour.
 */
package com.obnorel.app.home.view

import com.obnorel.app.R
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.databinding.LayoutTestBinding
import com.obnorel.app.splash.model.SplashViewModel

class TestActivity : BaseActivity<LayoutTestBinding,SplashViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.layout_test
    }
}
