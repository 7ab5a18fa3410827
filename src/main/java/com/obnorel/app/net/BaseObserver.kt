/*
 * Every public constructor delegates to the private one, which stores what to do with the
 * Disposable in onSubscribe. The no-argument form drops it; the model forms pass it to
 * addDisposable. onNext and onError only forward to the two hooks.
 */
package com.obnorel.app.net

import com.obnorel.app.base.model.BaseAppModel
import com.obnorel.app.base.model.BaseModel
import com.obnorel.dependencies.Utils.Loger
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The observer of the app's requests. Given a model, it hands the subscription to the model, which
 * disposes of it when it is cleared. A subclass gets each item in onNextBase and an error in
 * onErrorBase, which only logs it unless overridden.
 */
abstract class BaseObserver<T : Any> private constructor(private val keep: (Disposable) -> Unit) : Observer<T> {

    /**
     * No model keeps this subscription, so only the source finishing ends it.
     */
    constructor() : this({})

    constructor(model: BaseModel) : this(model::addDisposable)

    constructor(model: BaseAppModel) : this(model::addDisposable)

    override fun onSubscribe(d: Disposable) {
        keep(d)
    }

    override fun onNext(t: T) {
        onNextBase(t)
    }

    abstract fun onNextBase(t: T)

    override fun onError(e: Throwable) {
        onErrorBase(e)
    }

    open fun onErrorBase(e: Throwable?) {
        Loger.e("BaseObserver", e?.message)
    }

    /**
     * Completion does nothing here, so a subclass sees only items and errors.
     */
    override fun onComplete() {
    }
}
