/*
 * Declares no members; the request beans here extend it as a shared type.
 */
package com.lanvozo.moudle_base.bean;

public abstract class BaseBean {
}
