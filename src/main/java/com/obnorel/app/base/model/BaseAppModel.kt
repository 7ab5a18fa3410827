/*
 * Gives Android view models the application context, a shared Gson and a list of Rx subscriptions
 * that are disposed when the model is cleared. It also keeps the current user's uid and a
 * signature derived from it. Subclasses call getUser or reGetUserInfo to refresh mUid and mUidSign
 * from AppCache before using them, and pass each subscription to addDisposable.
 */
package com.obnorel.app.base.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.google.gson.Gson
import com.obnorel.app.app.AppCache
import com.obnorel.app.app.Myapp
import com.obnorel.app.user.bean.LoginBean
import com.obnorel.dependencies.Utils.MD5Util
import io.reactivex.rxjava3.disposables.Disposable

open class BaseAppModel : AndroidViewModel(Myapp.app as Application) {
    private val TAG = javaClass.simpleName
    val gson: Gson = Gson()

    private val dispoableArry = ArrayList<Disposable?>()
    protected var mUidSign: String = ""
    protected var mUid: Int = 0

    open fun getNet() {
        //加载网络数据，进行刷新

    }

    /**
     * Returns the cached user and refreshes both fields. With no user they reset, so mUid 0 and an
     * empty mUidSign mean nobody is logged in.
     */
    open fun getUser(): LoginBean? {
        val loginBean = AppCache.getUser()
        if (loginBean != null) {
            mUid = loginBean.uid
            // The sign is MD5Util.md5 of the uid text followed by the app key string, so uid 42
            // hashes "42" plus that key.
            mUidSign = MD5Util.md5(mUid.toString() + "YOUR_APP_KEY")
        } else {
            mUid = 0

            mUidSign  = ""
        }
        return loginBean
    }

    open fun reGetUserInfo() {
        val loginBean = AppCache.getUser()
        if (loginBean != null) {
            mUid = loginBean.uid
            mUidSign = MD5Util.md5(mUid.toString() + "YOUR_APP_KEY")
        } else {
            mUid = 0

            mUidSign= ""
        }
    }


    fun addDisposable(disposable: Disposable?) {
        dispoableArry.add(disposable)
    }

    override fun onCleared() {
        if (dispoableArry.size != 0) {
            for (disposable in dispoableArry) {
                disposable?.dispose()
            }
        }
        super.onCleared()
    }

    val SIGN_KEY:String="YOUR_SIGN_KEY"

}
