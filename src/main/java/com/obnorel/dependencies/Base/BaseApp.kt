/*
 * Application base that stores itself in the companion during onCreate; reading app before that
 * throws.
 */
package com.obnorel.dependencies.Base

import androidx.multidex.MultiDexApplication

open class BaseApp : MultiDexApplication() {

    companion object {
        lateinit var app: BaseApp
    }



    override fun onCreate() {
        super.onCreate()
        app = this
    }

    open fun getApp(): BaseApp = Companion.app


}
