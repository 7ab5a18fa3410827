/*
 * getVoiceArticle on this BaseAppModel subclass has an empty body.
 */
package com.obnorel.app.app.model

import com.obnorel.app.base.model.BaseAppModel

class VoiceModel : BaseAppModel() {

    fun getVoiceArticle() {

    }

}
