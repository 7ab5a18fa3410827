/*
 * Turns a data URL or an image address into a bitmap off the main thread, saves it through
 * VideoUtils.saveBitmap and registers the file in the system gallery. It then shows a toast with
 * the outcome on the main thread.
 */
package com.obnorel.app.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.obnorel.dependencies.Utils.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 网页长按保存图片：data:image 的 base64 内容或图片地址，存入图库
 */
object ImageSaver {

    fun saveImage(activity: AppCompatActivity, image: String) {
        Observable.fromCallable {
            val bitmap: Bitmap = if (image.startsWith("data:image")) {
                // For "data:image/png;base64,…" only the text after the first comma is decoded.
                val bytes = Base64.decode(image.substring(image.indexOf(',') + 1), Base64.DEFAULT)
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } else {
                // Glide's blocking get runs on the io thread, and any failure to load reaches the
                // error toast.
                Glide.with(activity).asBitmap().load(image).submit().get()
            }
            val path = VideoUtils.saveBitmap(bitmap, System.currentTimeMillis().toString() + "_image")
            MediaStore.Images.Media.insertImage(activity.contentResolver, path, path.substringAfterLast('/'), null)
            path
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ToastUtils.showShort(activity, "已经保存到图库!!") },
                { ToastUtils.showShort(activity, "保存到图库失败!!") })
    }
}
