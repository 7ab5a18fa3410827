/*
 * Declares an empty model that adds no members to those inherited from BaseAppModel.
 */
package com.obnorel.app.home.model

import com.obnorel.app.base.model.BaseAppModel

class VersionModel : BaseAppModel() {
}
