package com.lanvozo.moudle_base.http;

import java.io.Serializable;

/**
 * Envelope of every backend reply: {"code":0,"msg":"...","data":...}. A code of
 * HttpConfig.RESPONSE_CODE_OK (0) means success; any other code carries its reason in msg.
 */
public class BaseResultBean<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == HttpConfig.RESPONSE_CODE_OK;
    }

    @Override
    public String toString() {
        return "BaseResultBean{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
