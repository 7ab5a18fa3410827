/*
 * Every TextWatcher callback has an empty body, so open subclasses override only the ones they
 * use. Those overrides must keep the nullable parameter types declared here.
 */
package com.obnorel.app.home.listener

import android.text.Editable
import android.text.TextWatcher

open class CustomTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
