/*
 * Base for one connection step: connect returns success and the next step's class, and release
 * clears its subscriptions.
 */
package com.dormerio.connector

import io.reactivex.disposables.CompositeDisposable

abstract class Connector(val core: Core) {
   protected val disposable = CompositeDisposable()

   abstract fun connect(): Pair<Boolean, Class<out Connector>?>

   open fun release() {
      disposable.clear()
   }

   abstract fun isConnected(): Boolean

   abstract fun isConnecting(): Boolean
}
