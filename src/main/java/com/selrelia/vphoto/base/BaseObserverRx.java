/*
 * An RxJava Observer that also receives an object through onDowLoadSubscribe.
 */
package com.selrelia.vphoto.base;

import io.reactivex.Observer;

public interface BaseObserverRx<T> extends Observer<T> {
    void onDowLoadSubscribe(Object disposable);
}
