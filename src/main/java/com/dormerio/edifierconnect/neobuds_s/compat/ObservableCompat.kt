/*
 * Subscribes observables with an Observer that logs errors instead of letting them escape as
 * unhandled. subscribeWithDisposable passes each item to a callback and registers the subscription
 * in a CompositeDisposable, so clearing or disposing that container cancels it.
 * subscribeWithoutError drops every item and keeps no handle, so its subscription runs until the
 * source terminates.
 */
package com.dormerio.edifierconnect.neobuds_s.compat

import android.util.Log
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun <T> Observable<T>.subscribeWithDisposable(disposable: CompositeDisposable, call: (T) -> Unit) {
    subscribe(object : Observer<T> {
        override fun onSubscribe(d: Disposable) {
            disposable.add(d)
        }

        override fun onNext(entity: T) {
            call(entity)
        }

        override fun onError(e: Throwable) {
            Log.e("rxjava", "subscribeWithDisposable_onError:" + e.message)
            e.printStackTrace()
        }

        override fun onComplete() {
        }
    }

    )
}

fun <T> Observable<T>.subscribeWithoutError() {
    subscribe(object : Observer<T> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onNext(entity: T) {
        }

        override fun onError(e: Throwable) {
            Log.e("rxjava", "subscribeWithoutError_onError:" + e.message)
            e.printStackTrace()
        }

        override fun onComplete() {
        }
    }
    )
}
