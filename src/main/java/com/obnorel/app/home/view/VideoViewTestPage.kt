/*
 * A test activity that inflates the splash layout with the splash view model and adds nothing
 * beyond the base initView.
 */
package com.obnorel.app.home.view

import com.obnorel.app.R
import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.databinding.ActivitySplashBinding
import com.obnorel.app.splash.model.SplashViewModel

class VideoViewTestPage : BaseActivity<ActivitySplashBinding, SplashViewModel>() {
    override fun initView() {
        super.initView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

}
