/*
 * Binds each AI revision sample to a row: the before image is loaded from its URL, the image is
 * registered for child clicks, and the row container gets a stroked background only while the item
 * is checked.
 */
package com.selrelia.vphoto.activity.personal.retouch.ai;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.GetDefaultAiRevisionResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.selrelia.vphoto.R;

import java.util.List;

public class AiRetouchAdapter extends BaseQuickAdapter<GetDefaultAiRevisionResponse, BaseViewHolder> {
    public AiRetouchAdapter(int layoutResId, List<GetDefaultAiRevisionResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetDefaultAiRevisionResponse item) {

        boolean isChecked = item.isChecked();

        ImageView imgBefore = helper.getView(R.id.img_ai_before);

        LinearLayout llContainer = helper.getView(R.id.ll_container);
        helper.addOnClickListener(R.id.img_ai_before);

        String before = item.getBeforeUrl();
        ImageLoadHelper.load(mContext, before, imgBefore);

        // Both branches set the background because rows are recycled; without the null case a
        // reused row would keep an earlier item's highlight.
        if (isChecked) {
            llContainer.setBackground(mContext.getResources().getDrawable(R.drawable.bg_stroke_2_007aff));
        } else {
            llContainer.setBackground(null);
        }

    }
}
