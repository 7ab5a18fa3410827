/*
 * Hosts one fragment, picked by the SHELL_TYPE string in the launch extras, and uses that same
 * string as the screen title. When there is no type, the title is empty.
 */
package com.obnorel.app.home.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.obnorel.app.R
import com.obnorel.app.base.view.BaseParentActivity
import com.obnorel.app.const_.IntentKey
import com.obnorel.app.databinding.ActivityShellBinding

class ShellAc : BaseParentActivity<ActivityShellBinding>(){
    private var extras : Bundle = Bundle()
    override fun getLayoutId(): Int {
        return R.layout.activity_shell
    }
     var fragment: Fragment?= null
    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Falling back to an empty Bundle keeps extras non-null for the later getString calls.
        extras = intent?.extras ?: Bundle()
    }

    override fun setTitleText(): String {
        return extras.getString(IntentKey.SHELL_TYPE)?:""
    }
    override fun initView() {
        super.initView()
        // Only "智库" is matched, and its fragment gets the whole extras bundle.
        when(extras.getString(IntentKey.SHELL_TYPE)){
            "智库" -> fragment = OneLevelArticleFragment.get(extras)
        }
        // With any other type, fragment stays null and no transaction is committed.
        fragment?.let {
            supportFragmentManager.beginTransaction().run {
                replace(R.id.frame_fragment,it)
                commit()
            }
        }
    }
}
