/*
 * Reads the bottom channel list from the cached app configuration. recommendID is a plain mutable
 * field, and getNet only defers to the base class.
 */
package com.obnorel.app.home.model

import com.obnorel.app.app.AppCache
import com.obnorel.app.base.model.BaseModel
import com.obnorel.app.splash.bean.AppConfig

class HomeViewModel : BaseModel() {

    var recommendID: Int = 0

    override fun getNet() {
        super.getNet()
    }

    /**
     * Returns null when either the cached config or its nested config is missing, so callers must
     * handle null.
     */
    val bottomData: List<AppConfig.ConfigBean.BottomChannelsBean>?
        get() {
            val config = AppCache.config
            if (config != null) {
                val config1 = config.config
                if (config1 != null) {
                    return config1.bottomChannels
                }
            }
            return null
        }
}
