/*
 * ARouter provider interface with one generic varargs set method.
 */
package com.lanvozo.moudle_base.base;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RouteService extends IProvider {
    <T> void set(T... belongClass);
}
