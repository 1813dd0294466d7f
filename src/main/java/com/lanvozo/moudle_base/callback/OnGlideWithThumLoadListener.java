/*
 * Success-with-size and failure callbacks, kept separate for a normal image and its thumbnail.
 */
package com.lanvozo.moudle_base.callback;

public interface OnGlideWithThumLoadListener {
    void onNormalImageLoadSuc(int imgWidth,int imgHeight);

    void onNormalImageLoadFail();

    void onThumbImageLoadSuc(int imgWidth,int imgHeight);

    void onThumbImageLoadFail();
}
