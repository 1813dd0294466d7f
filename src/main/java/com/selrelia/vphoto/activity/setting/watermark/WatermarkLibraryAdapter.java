/*
 * Binds the user's logo library items. Header items show the grey add icon without a delete
 * button, and other items load their image URL and show delete.
 */
package com.selrelia.vphoto.activity.setting.watermark;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.moudle_base.bean.GetLogoListForUserResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.selrelia.vphoto.R;

import java.util.List;

public class WatermarkLibraryAdapter extends BaseRecyclerAdapter<GetLogoListForUserResponse.ListDTO, BaseViewHolder> {
    public WatermarkLibraryAdapter(int layoutResId, List<GetLogoListForUserResponse.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetLogoListForUserResponse.ListDTO s) {
        super.convert(helper, s);
        if (helper == null || s == null) {
            return;
        }
        if (s.isHeader()) {
            helper.setVisible(R.id.img_delete, false);
            helper.setImageResource(R.id.img_watermark, R.mipmap.icon_add_grey);
        } else {
            helper.setVisible(R.id.img_delete, true);
            ImageView imageView = helper.getView(R.id.img_watermark);
            ImageLoadHelper.load(mContext, s.getImageUrl(), imageView);
        }
        // Image and delete clicks both go to the child-click listener, for header rows too. Unlike
        // WatermarkAdapter, the loaded drawable is not stored on the item.
        helper.addOnClickListener(R.id.img_watermark, R.id.img_delete);
    }
}
