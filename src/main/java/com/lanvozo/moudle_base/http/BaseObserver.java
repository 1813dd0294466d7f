package com.lanvozo.moudle_base.http;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.utils.LogS;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer for every backend call. A reply whose code is HttpConfig.RESPONSE_CODE_OK goes to
 * onSuccess; any other code, and any transport or parsing error, goes to onFailure with a code and
 * a message (the HttpConfig local codes 2001 to 2008 for errors raised on this side).
 */
public abstract class BaseObserver<T> implements Observer<BaseResultBean<T>> {

    private static final String TAG = "BaseObserver";

    /**
     * Application context, for subclasses that store state while handling a reply.
     */
    protected Context mContext = BaseApplication.mContext;

    private Disposable mDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(BaseResultBean<T> bean) {
        if (bean == null) {
            onFailure(HttpConfig.RESPONSE_CODE_ERROR_ANALYSIS, HttpConfig.RESPONSE_MSG_ERROR_ANALYSIS);
            return;
        }
        if (bean.getCode() == HttpConfig.RESPONSE_CODE_OK) {
            onSuccess(bean);
        } else {
            onFailure(bean.getCode(), bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        LogS.e(TAG, "request error: " + e);
        int code;
        String msg;
        if (e instanceof HttpException) {
            code = HttpConfig.RESPONSE_CODE_ERROR_SERVICE;
            msg = HttpConfig.RESPONSE_MSG_ERROR_SERVICE;
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            code = HttpConfig.RESPONSE_CODE_ERROR_NOCONNECT;
            msg = HttpConfig.RESPONSE_MSG_ERROR_NOCONNECT;
        } else if (e instanceof SocketTimeoutException || e instanceof IOException) {
            code = HttpConfig.RESPONSE_CODE_ERROR_CONNECT;
            msg = HttpConfig.RESPONSE_MSG_ERROR_CONNECT;
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof IllegalStateException) {
            code = HttpConfig.RESPONSE_CODE_ERROR_JSON;
            msg = HttpConfig.RESPONSE_MSG_ERROR_JSON;
        } else if (e instanceof RuntimeException) {
            code = HttpConfig.RESPONSE_CODE_ERROR_RUNTIME;
            msg = HttpConfig.RESPONSE_MSG_ERROR_RUNTIME;
        } else {
            code = HttpConfig.RESPONSE_CODE_ERROR_UNKONW;
            msg = HttpConfig.RESPONSE_MSG_ERROR_UNKNOW;
        }
        onFailure(code, msg);
    }

    @Override
    public void onComplete() {
        dispose();
    }

    /**
     * Stops delivery of the rest of the stream.
     */
    public void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public abstract void onSuccess(BaseResultBean<T> t);

    /**
     * Called with the server's code and msg, or with a local HttpConfig code. The default only
     * logs.
     */
    public void onFailure(int code, String msg) {
        LogS.w(TAG, "onFailure code=" + code + " msg=" + msg);
    }
}
