/*
 * Callback contract with a success and an error method, both taking a value of the same type T.
 */
package com.lanvozo.moudle_base.iface;

public interface BaseInterface<T> {
    void onSucceed(T s);

    void onError(T s);
}
