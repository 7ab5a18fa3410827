/*
 * Shows a themed explanation dialog with a deny button and an allow button; deny only closes it.
 */
package com.obnorel.app.utils

import android.app.Activity
import android.app.Dialog
import com.obnorel.app.R
import com.obnorel.app.databinding.DialogPermissionsTipBinding

/**
 * 申请权限前的说明弹窗：允许时执行 onOk，返回 true 时关闭弹窗
 */
class PermissionsTipDialog {

    fun show(activity: Activity?, msg: String, onOk: () -> Boolean) {
        // A null activity shows nothing.
        activity ?: return
        val dialog = Dialog(activity, R.style.DialogTheme)
        val binding = DialogPermissionsTipBinding.inflate(activity.layoutInflater)
        binding.dialogMessage.text = msg
        binding.buttonDeny.setOnClickListener { dialog.dismiss() }
        binding.buttonAllow.setOnClickListener {
            // If onOk returns false the dialog stays open, and allow can be pressed again.
            if (onOk()) dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
