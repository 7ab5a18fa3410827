/*
 * Compresses an image, given as a Uri or a path, with Luban into the external cache directory and
 * reports to the caller's listener; both overloads build the same request.
 */
package com.obnorel.app.helper

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.util.Locale

object LubanHelper {

  fun compress(context: Context, uri: Uri, listener: OnCompressListener) {
    // ignoreBy(100) leaves files of 100 KB or less uncompressed.
    Luban.with(context)
        .load(uri)
        .ignoreBy(100)
        .setTargetDir(context.externalCacheDir!!.path)
        .filter { path -> isNotGif(path) }
        .setCompressListener(listener)
        .launch()
  }

  fun compress(context: Context, uri: String, listener: OnCompressListener) {
    Luban.with(context)
        .load(uri)
        .ignoreBy(100)
        .setTargetDir(context.externalCacheDir!!.path)
        .filter { path -> isNotGif(path) }
        .setCompressListener(listener)
        .launch()
  }

  private fun isNotGif(path: String?): Boolean {
    // Null paths, empty paths and .gif paths in any letter case return false, so Luban leaves them
    // uncompressed.
    return !TextUtils.isEmpty(path) && !path!!.lowercase(Locale.getDefault()).endsWith(".gif")
  }

}
