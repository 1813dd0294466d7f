/*
 * Single app-wide bus on one serialized PublishSubject; every subscriber of toObserverable sees
 * every value sent after it subscribes and must filter by type itself.
 */
package com.lanvozo.moudle_base.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBusUtil {

    /**
     * toSerialized lets send be called from several threads without breaking the onNext sequence.
     */
    private final Subject _bus  = PublishSubject.create().toSerialized();
    private static RxBusUtil rxBus;

    private RxBusUtil() {
    }

    public static RxBusUtil getInstance() {
        if (rxBus == null) {
            synchronized (RxBusUtil.class) {
                if (rxBus == null) {
                    rxBus = new RxBusUtil();
                }
            }
        }
        return rxBus;
    }

    /**
     * 发送事件
     * @param o
     */
    public void send(Object o) {
        _bus.onNext(o);
    }

    /**
     *  返回Observable 主要用于接受事件
     * @return
     */
    public Observable<Object> toObserverable() {
        return _bus;
    }

    /**
     *  key 值区别接受的用于
     * @param type
     * @param o
     */
    public void send(String type, Object o) {
        // Wraps the value in a Message with the key, so receivers can tell events apart.
        _bus.onNext(new Message(type, o));
    }


}
