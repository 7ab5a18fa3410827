/*
 * An activity bound to ActivityIntergralBinding and UserNetModel with no behaviour of its own.
 */
package com.obnorel.app.user.view

import com.obnorel.app.base.view.BaseActivity
import com.obnorel.app.databinding.ActivityIntergralBinding
import com.obnorel.app.user.model.UserNetModel

class IntergralActivity :BaseActivity<ActivityIntergralBinding,UserNetModel>()
