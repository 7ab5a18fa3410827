/*
 * A Luban compression listener whose start and success handlers do nothing, so subclasses override
 * them. An error shows a toast with the exception message.
 */
package com.obnorel.app.imp

import com.obnorel.dependencies.Utils.ToastUtils
import java.io.File
import top.zibin.luban.OnCompressListener

open class OnCompressListenerImp : OnCompressListener {
    override fun onStart() {

    }

    override fun onSuccess(file: File?) {

    }

    override fun onError(e: Throwable?) {
        ToastUtils.showShort("压缩失败----------" + e?.message)
    }
}
