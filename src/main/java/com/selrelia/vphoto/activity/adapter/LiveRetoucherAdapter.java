/*
 * Binds retoucher rows with the same layout ids and rules as the photographer list. Each row shows
 * the nickname and phone, and the row matching the phone given to setSelfPhone gets a tip. The
 * delete button is always visible and wired for child clicks, and the divider is hidden on the
 * last row.
 */
package com.selrelia.vphoto.activity.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.GetLiveCartographerResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.selrelia.vphoto.R;

import java.util.List;

public class LiveRetoucherAdapter extends BaseQuickAdapter<GetLiveCartographerResponse.ListDTO, BaseViewHolder> {
    /**
     * Holds the phone to match against each row. Changing it through setSelfPhone does not rebind
     * rows already on screen.
     */
    private String selfPhone = "";

    public LiveRetoucherAdapter(int layoutResId, List<GetLiveCartographerResponse.ListDTO> data) {
        super(layoutResId, data);
    }

    public void setSelfPhone(String phone) {
        this.selfPhone = phone;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetLiveCartographerResponse.ListDTO listDTO) {
        baseViewHolder.setText(R.id.tv_photographer_name, listDTO.getNickname());
        baseViewHolder.setText(R.id.tv_photographer_phone, listDTO.getPhone());
        // A row shows the tip only when its phone equals selfPhone, with nulls compared by
        // TextUtils.equals.
        if (TextUtils.equals(selfPhone, listDTO.getPhone())) {
            baseViewHolder.setVisible(R.id.tv_photographer_tips, true);
        } else {
            baseViewHolder.setVisible(R.id.tv_photographer_tips, false);
        }
        baseViewHolder.setVisible(R.id.btn_delete_photographer, true);
        baseViewHolder.addOnClickListener(R.id.btn_delete_photographer);
        baseViewHolder.setVisible(R.id.tv_auditor_list_cut_line, true);
        // Layout position is compared with the last index, so with 5 items only position 4 hides
        // the divider, which was reset to visible just before for recycled rows.
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            baseViewHolder.setVisible(R.id.tv_auditor_list_cut_line, false);
        }
        // The image view is fetched before the URL check, but an empty URL still leaves it
        // unchanged.
        ImageView headImageView = baseViewHolder.getView(R.id.img_photographer_head);
        String headImageUrl = listDTO.getAvatarUrl();
        if (!TextUtils.isEmpty(headImageUrl)) {
            ImageLoadHelper.loadCropCircle(mContext, headImageUrl, headImageView, R.mipmap.icon_purchase_user_head_default, R.mipmap.icon_purchase_user_head_default);
        }
    }
}
