/*
 * Bridges the app-wide RxBus stream to one OnRxBusMessageListener. onSubscribtion starts the
 * subscription and onDestorySucscribtion disposes it. In between, each event is reduced to a type
 * string plus an optional payload and forwarded. The listener field is read when each event
 * arrives, so it can be set before or after subscribing.
 */
package com.lanvozo.moudle_base.manage;

import com.lanvozo.moudle_base.callback.OnRxBusMessageListener;
import com.lanvozo.moudle_base.utils.Message;
import com.lanvozo.moudle_base.utils.RxBusUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxBusObserverManage {
    private Disposable subscribtion;

    private OnRxBusMessageListener onRxBusMessageListener;

    public void setOnRxBusMessageListener(OnRxBusMessageListener onRxBusMessageListener) {
        this.onRxBusMessageListener = onRxBusMessageListener;
    }

    public void onSubscribtion() {
        subscribtion = RxBusUtil.getInstance().toObserverable().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o == null) return;

                String type = null;
                Message message = null;
                // A Message supplies both its type and its object. Any other non-null event is
                // cast to String and used as the type, with a null payload.
                if (o instanceof Message) {
                    message = (Message) o;
                    type = message.getType();
                } else {
                    type = (String) o;
                }

                Object object = null;
                if (message != null) {
                    object = message.getObject();
                }

                if (null != onRxBusMessageListener) {
                    onRxBusMessageListener.OnMessageListener(type, object);
                }
            }
        });
    }

    public void onDestorySucscribtion() {
        if (subscribtion != null) subscribtion.dispose();
    }
}
