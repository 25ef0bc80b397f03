package com.dormerio.edifierconnect.bluetoothpair.bus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Observer whose subscription joins the given CompositeDisposable, so disposing that container
 * ends it. Subclasses implement onNext only.
 */
public abstract class EventReceiver<T> implements Observer<T> {
    private final CompositeDisposable disposable;

    public EventReceiver(CompositeDisposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable.add(d);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
