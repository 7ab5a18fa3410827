/*
 * Each call starts its own countdown that shares no state and delivers ticks on the main thread.
 */
package com.obnorel.app.timer

import com.obnorel.app.net.BaseObserver
import com.obnorel.dependencies.Utils.Loger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PageTimer {
    // Reports the seconds left to the listener each tick, and 0 when done
    fun sendCodeTimer(time: Long,listener:((Long) -> Unit)?=null) {
        Observable.interval(1, 1, TimeUnit.SECONDS)
            .take(time)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Long>() {
                override fun onComplete() {
                    super.onComplete()
                    Loger.e("123", "=onComplete======00000============")
                    listener?.invoke(0)
                }
                override fun onNextBase(t: Long) {
                    Loger.e("123","=onNextBase======"+t +"=============")
                    // With time = 5, t runs from 0 to 4, so the listener receives 4, 3, 2, 1 and
                    // 0, then 0 again from onComplete.
                    listener?.invoke(time-1-t)
                }
            })
    }
}
