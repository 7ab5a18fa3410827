/*
 * A plain ViewModel base in the same role as the application-scoped one. It holds Gson, collects
 * Rx disposables through addDisposable and disposes them in onCleared, and keeps mUid and
 * mUiddesign in step with the user cached in AppCache. getUserInfo refreshes those fields and
 * returns the user, while reGetUserInfo only refreshes them.
 */
package com.obnorel.app.base.model

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.obnorel.app.app.AppCache
import com.obnorel.app.user.bean.LoginBean
import com.obnorel.dependencies.Utils.MD5Util
import io.reactivex.rxjava3.disposables.Disposable

open class BaseModel : ViewModel() {
    //在此放所有ViewModel的通用功能
    private val TAG = javaClass.simpleName
    val gson: Gson = Gson()
    private val dispoableArry = ArrayList<Disposable?>()
    fun addDisposable(disposable: Disposable?) {
        dispoableArry.add(disposable)
    }

    override fun onCleared() {
        if (dispoableArry.size != 0) {
            for (disposable in dispoableArry) {
                // Only subscriptions that are still active get disposed, and null entries are
                // skipped.
                disposable?.takeIf { !it.isDisposed}?.dispose()
            }
            // Emptying the list after disposal means a later pass finds nothing to dispose.
            dispoableArry.clear()
        }
        super.onCleared()
    }

    open fun getNet() {
        //获取相关网络。需要在子类覆写

    }

    protected var mUid:Int = 0
    protected var mUiddesign:String=""


    open fun reGetUserInfo() {
        val loginBean = AppCache.getUser()
        if (loginBean != null) {
            mUid = loginBean.uid
            mUiddesign = MD5Util.md5(mUid.toString() + "YOUR_APP_KEY")
        } else {
            mUid = 0
            // With no cached user, the uid becomes 0 and the sign becomes empty.
            mUiddesign = ""
        }
    }

    open  fun getUserInfo(): LoginBean? {
        val loginBean = AppCache.getUser()
        if (loginBean != null) {
            mUid = loginBean.uid
            mUiddesign = MD5Util.md5(mUid.toString() + "YOUR_APP_KEY")
        } else {
            mUid = 0
            mUiddesign  = ""
        }
        return loginBean
    }

    protected var  userMap: HashMap<Int, String> = HashMap<Int,String>()

    val SIGN_KEY: String = "YOUR_SIGN_KEY"

}
