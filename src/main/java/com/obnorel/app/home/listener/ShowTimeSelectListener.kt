/*
 * Single no-argument callback; no data reaches the implementer.
 */
package com.obnorel.app.home.listener

interface ShowTimeSelectListener {
    fun onClick()
}
