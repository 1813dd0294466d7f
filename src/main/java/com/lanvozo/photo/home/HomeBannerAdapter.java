/*
 * Adapter for a looping image banner. With more than one URL it reports Integer.MAX_VALUE items
 * and maps each position back onto the data by modulo, so scrolling seems endless. With zero or
 * one URL it reports the real count, so a single image cannot be swiped.
 */
package com.lanvozo.photo.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.photo.R;

import java.util.List;

public class HomeBannerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public HomeBannerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (getData() != null) {
            ImageView imageView = helper.getView(R.id.banner_img);
            ImageLoadHelper.load(mContext, item, imageView);
        }
    }

    /**
     * 这里重写该方法(防止loop只有一张图的时候，出现左右滑动效果)
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // Example: 1 URL gives a count of 1 and 0 URLs a count of 0; 2 or more give
        // Integer.MAX_VALUE.
        if (getData().size() <= 1) {
            return getData().size();
        } else {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * 循环取数据，位置按数据条数取余
     *
     * @param position
     * @return
     */
    @Override
    public String getItem(int position) {
        List<String> strings = getData();
        // With one item the count is also 1, so position can only be 0 and no wrapping is needed.
        if (strings.size() == 1) {
            return strings.get(position);
        }
        if (strings != null && !strings.isEmpty()) {
            // Example: with 3 URLs, position 7 maps to 7 % 3 = 1, the second URL.
            return strings.get(position % strings.size());
        } else {
            return "";
        }

    }

    /**
     * 这里重写该方法(防止loop只有一张图的时候，出现左右滑动效果)
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        if (getData().size() != 1) {
            int p = getHeaderLayoutCount() + getData().size();
            // Wraps over header count plus data size, and the p > 0 guard avoids dividing by zero.
            // Example: no headers, 3 items, position 10 gives 10 % 3 = 1.
            position = position % (p > 0 ? p : 1);
        }
        return super.getItemViewType(position);
    }
}
