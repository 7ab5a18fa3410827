/*
 * Delegates a String property to the default MMKV store under the fixed key name.
 */
package com.obnorel.app.delegate

import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

class CacheDelegate(private val name: String) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String {
        // Throws if the key was never stored.
        return MMKV.defaultMMKV().decodeString(name)!!
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        MMKV.defaultMMKV().encode(name, value)
    }
}
