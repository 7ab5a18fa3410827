/*
 * A process-wide singleton that hands user actions to lazily created IntegralModel and
 * UserNetModel instances and holds shared LiveData for the logged-in user and integral data.
 * getIntegral and setIntegralEvent return the object itself, so calls on it can be chained.
 */
package com.obnorel.app.user.model

import androidx.lifecycle.MutableLiveData
import com.obnorel.app.app.AppCache
import com.obnorel.app.home.bean.IntegralBean
import com.obnorel.app.home.model.IntegralModel
import com.obnorel.app.user.bean.ChangeUserInfo
import com.obnorel.app.user.bean.LoginBean
import java.security.GeneralSecurityException

object UserModel {
    var userLiveData = MutableLiveData<LoginBean>()
    private val integralModel by lazy {
        IntegralModel()
    }
    fun getIntegral():UserModel{
        integralModel.getIntegral()
        return this
    }
    val integralLiveData = MutableLiveData<IntegralBean>()

    fun setIntegralEvent(integralType:Int, eventObj:Int):UserModel{
        integralModel.setIntegralEvent(integralType, eventObj)
        return this
    }
    private val userNetModel by lazy {
        UserNetModel()
    }

    fun setUserMsg(url:String):MutableLiveData<ChangeUserInfo>{
        return userNetModel.changeUserInfo(url = url)
    }

    @Throws(GeneralSecurityException::class)
    fun login(){
        // Does nothing when no user is cached; otherwise it logs in again with the cached mobile
        // number and password.
        val user = AppCache.user?:return
        userNetModel.login(user.mobile, user.pwd)
    }
}
