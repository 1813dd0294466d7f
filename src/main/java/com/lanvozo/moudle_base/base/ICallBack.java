/*
 * Callback that reports success or failure with any number of untyped result values.
 */
package com.lanvozo.moudle_base.base;

public interface ICallBack {
    void onComplete(Object... results);
    void onFail(Object... results);
}
