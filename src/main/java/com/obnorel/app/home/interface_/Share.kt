/*
 * Single callback that implementers run to start sharing.
 */
package com.obnorel.app.home.interface_

interface Share {
    fun clickToShare()
}
