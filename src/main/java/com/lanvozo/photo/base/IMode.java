/*
 * Empty marker interface for model types; it declares no methods.
 */
package com.lanvozo.photo.base;

public interface IMode {
}
