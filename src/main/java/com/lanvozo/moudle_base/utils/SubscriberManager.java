/*
 * Keeps one process-wide CompositeDisposable so callers can register RxJava subscriptions and
 * later dispose some or all of them. A singleton created lazily through a nested holder class
 * builds the container in its constructor, and every method then works on that shared container.
 */
package com.lanvozo.moudle_base.utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 专门用来管理rxObservable的生命周期
 */
public class SubscriberManager {
    /**
     * The field is static but is assigned only in the private constructor, which the holder runs
     * once.
     */
    private static CompositeDisposable compositeDisposable;
    private SubscriberManager(){
        compositeDisposable = new CompositeDisposable();
    }


    /**
     * 静态内部类实现单例模式
     */
    public static final SubscriberManager getManager(){
        return SubscriberManagerHolder.INSTANCE;
    }

    private static class SubscriberManagerHolder {
        private static final SubscriberManager INSTANCE = new SubscriberManager();
    }

    public void addSubscriber(List<Disposable> disposable) {
        if (disposable != null && disposable.size() > 0) {
            Disposable[] array = disposable.toArray(new Disposable[0]);
            compositeDisposable.addAll(array);
        }
    }

    public void addSubscriber(Disposable disposable) {
        if (disposable != null) {
            Disposable[] disposables = new Disposable[1];
            disposables[0] = disposable;
            compositeDisposable.addAll(disposables);
        }
    }

    public void unSubscribe(List<Disposable> disposable){
        if (disposable == null || disposable.size() == 0){
            return;
        }
        // Each disposable is disposed first and then removed from the container.
        for (Disposable dis : disposable){
            dis.dispose();
            compositeDisposable.remove(dis);
        }
    }

    public void unSubscribeAll(){
        // clear disposes everything but leaves the container usable, so subscribers can still be
        // added afterwards.
        compositeDisposable.clear();
    }
}
