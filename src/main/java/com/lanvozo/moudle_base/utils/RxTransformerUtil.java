package com.lanvozo.moudle_base.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switch for API calls: the request runs on the io scheduler and the observer is called
 * on the Android main thread.
 */
public class RxTransformerUtil {

    /**
     * The transformer only switches threads and does not touch the items. It is returned as a raw
     * type on purpose: some callers subscribe a BaseObserver whose data type differs from the
     * API's declared one (the data is then not read), and a raw transformer lets those compile.
     * T is kept so that callers may write RxTransformerUtil.&lt;X&gt;compose().
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> ObservableTransformer compose() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
