package com.lanvozo.moudle_base.utils.matisse;

import com.zhihu.matisse.filter.Filter;

/**
 * Picker filter for GIFs: the smallest width and height and the largest size in bytes.
 */
public class GifSizeFilter extends Filter {
    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }
}
