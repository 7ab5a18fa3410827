/*
 * An activity-result contract that opens the gallery's image picker and hands back the Uri of the
 * picked image.
 */
package com.obnorel.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * 从相册选择一张图片
 */
class SelectPhotoContract : ActivityResultContract<Unit, Uri?>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // Null when the user cancels or the result carries no data.
        return if (resultCode == Activity.RESULT_OK) intent?.data else null
    }
}
