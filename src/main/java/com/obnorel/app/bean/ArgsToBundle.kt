/*
 * Converts a list of typed fragment arguments into one Bundle, storing each entry with the put
 * call that matches its FragmentArgs subtype.
 */
package com.obnorel.app.bean

import android.os.Bundle

import java.io.Serializable

/**
 * @function Description : 参数转为 bundle
 */

object ArgsToBundle {
    fun to(args:List<FragmentArgs>) : Bundle {
        return Bundle().apply {
            args.forEach {
                // The when covers each sealed subtype. An empty list gives an empty Bundle. A
                // repeated key overwrites the earlier value.
                when(it){
                    is FragmentArgs.StringArg -> putString(it.key, it.value)
                    is FragmentArgs.IntArg -> putInt(it.key, it.value)
                    is FragmentArgs.BooleanArg -> putBoolean(it.key, it.value)
                    is FragmentArgs.ColumnBeanArg -> putSerializable(it.key, it.value as Serializable)
                }
            }
        }
    }
}
