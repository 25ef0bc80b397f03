/*
 * Adapts an RxJava Observable to a plain callback, adding each subscription to a caller-owned
 * CompositeDisposable so that clearing the container cancels it.
 */
package com.dormerio.connector

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun <T : Any> Observable<T>.subscribeWidthDisposable(disposable: CompositeDisposable, call: (T)->Unit){
   subscribe(object : Observer<T> {
      override fun onSubscribe(d: Disposable) {
         // Adding the Disposable here lets clear() on the shared container stop this stream;
         // errors and completion reach no callback.
         disposable.add(d)
      }

      override fun onNext(t: T) {
         call(t)
      }
      override fun onError(e: Throwable) {
      }

      override fun onComplete() {
      }

   })
}

/**
 * The same subscription, with the observable passed as the first argument.
 */
@JvmName("subscribeWidthDisposableOf")
fun <T : Any> subscribeWidthDisposable(observable: Observable<T>, disposable: CompositeDisposable, call: (T) -> Unit) {
   observable.subscribeWidthDisposable(disposable, call)
}
