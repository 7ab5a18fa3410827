/*
 * Runs one app-wide countdown and reports each tick to a single optional listener. timerTemp acts
 * as both the start gate and the progress value. It leaves 60 at the first tick, which blocks new
 * starts, and takes the time argument on completion.
 */
package com.obnorel.app.timer

import com.obnorel.app.net.BaseObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object AppTimer {
    var timerTemp = 60
    lateinit var mTimerListener: (Long) -> Unit

    // A countdown only starts while timerTemp holds its idle value of 60
    fun sendCodeTimer( time: Long ){
        if (timerTemp != 60)return
        // The guard keeps timerTemp at 60 here, so take yields 60 ticks with t running from 0 to
        // 59, counting up.
        Observable.interval(1, 1, TimeUnit.SECONDS)
            .take(timerTemp.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Long>() {
                override fun onComplete() {
                    super.onComplete()
                    // Passing 60 re-arms the timer, while any other value makes later calls return
                    // early.
                    timerTemp = time.toInt()
                    if (::mTimerListener.isInitialized)  mTimerListener.invoke(time);
                }
                override fun onNextBase(t: Long) {
                    if (::mTimerListener.isInitialized)  mTimerListener.invoke(t);
                    timerTemp = t.toInt()
                }
            })
    }

    fun setTimer(listener:(Long) -> Unit){
        mTimerListener=listener
    }
}
