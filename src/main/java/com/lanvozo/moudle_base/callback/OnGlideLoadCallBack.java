/*
 * Argument-free callback pair reporting load success or load failure.
 */
package com.lanvozo.moudle_base.callback;

public interface OnGlideLoadCallBack {
    void onResourceReady();

    void onLoadFailed();

}
