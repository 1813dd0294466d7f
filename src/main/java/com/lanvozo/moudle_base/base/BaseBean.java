/*
 * Marker interface that declares no methods.
 */
package com.lanvozo.moudle_base.base;

public interface BaseBean {

}
