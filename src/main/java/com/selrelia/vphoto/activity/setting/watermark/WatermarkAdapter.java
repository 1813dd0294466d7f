/*
 * Binds watermark logo items in a list. Header items show a fixed grey add icon with no delete
 * button. Other items load their image URL, show a delete button and keep the loaded drawable on
 * the item.
 */
package com.selrelia.vphoto.activity.setting.watermark;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.moudle_base.bean.GetLogoResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.selrelia.vphoto.R;

import java.util.List;

public class WatermarkAdapter extends BaseRecyclerAdapter<GetLogoResponse.ListDTO, BaseViewHolder> {
    public WatermarkAdapter(int layoutResId, List<GetLogoResponse.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetLogoResponse.ListDTO s) {
        super.convert(helper, s);
        if (helper == null || s == null) {
            return;
        }
        ImageView imageView = helper.getView(R.id.img_watermark);
        // Header items get the grey add icon and have their delete button hidden.
        if (s.isHeader()) {
            helper.setVisible(R.id.img_delete, false);
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_add_grey));
        } else {
            helper.setVisible(R.id.img_delete, true);
            ImageLoadHelper.load(mContext, s.getImageUrl(), imageView, new ImageLoadHelper.OnLoadListener() {
                @Override
                public void onResourceReady(Drawable resource) {
                    // Stores the loaded drawable on the item itself, so the item carries its image
                    // once loading finishes.
                    s.setDrawable(resource);
                }
            });
        }
        // Clicks on the image and on the delete button both go to the adapter's child-click
        // listener, for header rows as well.
        helper.addOnClickListener(R.id.img_watermark, R.id.img_delete);

    }
}
