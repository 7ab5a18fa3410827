/*
 * Turns a picked image Uri into a file path that File can read.
 */
package com.obnorel.app.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * 相册返回的 Uri 转成文件路径
 */
object UriTool {

    fun parsePath(context: Context, uri: Uri?): Uri {
        // Returns the same Uri. A null one, which a cancelled pick gives, throws
        // IllegalArgumentException to the caller.
        return uri ?: throw IllegalArgumentException("no image picked")
    }

    /**
     * 媒体库中有路径时直接返回，否则把内容复制到缓存目录
     */
    fun getFilePathByUri(context: Context, uri: Uri): String {
        if (uri.scheme == "file") return uri.path!!
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
            val index = it.getColumnIndex(MediaStore.Images.Media.DATA)
            // A stored path that cannot be read falls through to the copy below.
            if (index >= 0 && it.moveToFirst() && !it.isNull(index) && File(it.getString(index)).canRead()) {
                return it.getString(index)
            }
        }
        // Each call makes a new cache file named by the current time, always ending in .jpg.
        val file = File(context.cacheDir, "pick_" + System.currentTimeMillis() + ".jpg")
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.absolutePath
    }
}
