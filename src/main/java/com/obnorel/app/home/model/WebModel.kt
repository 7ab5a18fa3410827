/*
 * Declares an empty model that adds nothing to what it inherits from BaseModel.
 */
package com.obnorel.app.home.model

import com.obnorel.app.base.model.BaseModel

class WebModel : BaseModel() {
}
