/*
 * Fills one auditor row per list item with a nickname, phone, circular avatar and divider. It
 * registers the delete button so taps reach the adapter's child click listener.
 */
package com.selrelia.vphoto.activity.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.GetAuditorResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.selrelia.vphoto.R;

import java.util.List;

public class AuditorRecyclerAdapter extends BaseQuickAdapter<GetAuditorResponse.ListDTO, BaseViewHolder> {
    public AuditorRecyclerAdapter(int layoutResId, List<GetAuditorResponse.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetAuditorResponse.ListDTO listDTO) {
        // A null item returns before any view in the row is touched.
        if (listDTO == null) return;
        baseViewHolder.setText(R.id.tv_auditor_name, listDTO.getNickname());
        baseViewHolder.setText(R.id.tv_auditor_phone, listDTO.getPhone());
        baseViewHolder.addOnClickListener(R.id.btn_delete_auditor);
        // The divider is reset to visible first because rows are recycled. Only the last row hides
        // it; for example, with 4 items, the row at adapter position 3.
        baseViewHolder.setVisible(R.id.tv_auditor_list_cut_line, true);
        if (baseViewHolder.getAbsoluteAdapterPosition() == getData().size() - 1) {
            baseViewHolder.setVisible(R.id.tv_auditor_list_cut_line, false);
        }
        String headImageUrl = listDTO.getAvatarUrl();
        ImageView headImageView = baseViewHolder.getView(R.id.img_auditor_head);
        // An empty or null URL skips loading; otherwise the default head icon is passed for both
        // trailing image arguments.
        if (!TextUtils.isEmpty(headImageUrl)) {
            ImageLoadHelper.loadCropCircle(mContext, headImageUrl, headImageView, R.mipmap.icon_purchase_user_head_default, R.mipmap.icon_purchase_user_head_default);
        }
    }
}
