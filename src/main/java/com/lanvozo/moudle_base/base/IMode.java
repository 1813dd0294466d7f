/*
 * Empty marker interface, giving implementers a common type without required methods.
 */
package com.lanvozo.moudle_base.base;

public interface IMode {
}
