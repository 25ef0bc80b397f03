package com.dormerio.connector

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

/**
 * In-process event bus of the connectors (ByteSender, ByteReceiver, StateConnector events).
 * A sticky event is also kept as the latest of its class and replayed first to each new
 * subscriber of that class.
 */
object EventBus {

    private val bus = PublishSubject.create<Any>().toSerialized()
    private val stickyEvents = ConcurrentHashMap<Class<*>, Any>()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun postSticky(event: Any) {
        stickyEvents[event.javaClass] = event
        bus.onNext(event)
    }

    fun <T> toObservable(eventType: Class<T>): Observable<T> {
        val live = bus.ofType(eventType)
        val sticky = stickyEvents[eventType] ?: return live
        return live.startWith(eventType.cast(sticky)!!)
    }
}
