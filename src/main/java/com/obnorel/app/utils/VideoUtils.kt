/*
 * Writes a bitmap as a JPEG file under the app's own storage.
 */
package com.obnorel.app.utils

import android.graphics.Bitmap
import android.os.Environment
import com.obnorel.app.app.Myapp
import java.io.File
import java.io.FileOutputStream

object VideoUtils {

    /**
     * 图片保存到应用的图片目录，返回文件路径，失败时返回空字符串
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, name: String): String {
        return try {
            // getExternalFilesDir gives null when shared storage is unavailable, and then the
            // internal files folder is used.
            val dir = Myapp.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: Myapp.app.filesDir
            dir.mkdirs()
            val file = File(dir, "$name.jpg")
            // Saved at quality 100; an existing file with the same name is overwritten.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            ""
        }
    }
}
