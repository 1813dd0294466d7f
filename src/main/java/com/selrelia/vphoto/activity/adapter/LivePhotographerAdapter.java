/*
 * Fills one photographer row per list item with a nickname, phone, avatar and divider. It shows a
 * tip on the row whose phone equals the phone set through setSelfPhone. The delete button is
 * always shown, and its click is registered for the adapter's child click listener.
 */
package com.selrelia.vphoto.activity.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.PhotographerResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.selrelia.vphoto.R;

import java.util.List;

public class LivePhotographerAdapter extends BaseQuickAdapter<PhotographerResponse.ListDTO, BaseViewHolder> {
    /**
     * Compared with each row's phone during binding. setSelfPhone does not refresh rows, so rows
     * already bound keep their tip state until they are bound again.
     */
    private String selfPhone = "";

    public LivePhotographerAdapter(int layoutResId, List<PhotographerResponse.ListDTO> data) {
        super(layoutResId, data);
    }

    public void setSelfPhone(String phone) {
        this.selfPhone = phone;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PhotographerResponse.ListDTO listDTO) {
        baseViewHolder.setText(R.id.tv_photographer_name, listDTO.getNickname());
        baseViewHolder.setText(R.id.tv_photographer_phone, listDTO.getPhone());
        // TextUtils.equals treats two nulls as equal and returns false when only one side is null.
        if (TextUtils.equals(selfPhone, listDTO.getPhone())) {
            baseViewHolder.setVisible(R.id.tv_photographer_tips, true);
        } else {
            baseViewHolder.setVisible(R.id.tv_photographer_tips, false);
        }
        // Visibility is set on every bind, so a recycled row cannot keep a hidden delete button.
        baseViewHolder.setVisible(R.id.btn_delete_photographer, true);
        baseViewHolder.addOnClickListener(R.id.btn_delete_photographer);
        // The divider is visible by default and hidden only on the last row by layout position;
        // for example, at position 2 of 3 items.
        baseViewHolder.setVisible(R.id.tv_auditor_list_cut_line, true);
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            baseViewHolder.setVisible(R.id.tv_auditor_list_cut_line, false);
        }
        String headImageUrl = listDTO.getAvatarUrl();
        // The image view is looked up only when there is a URL to load.
        if (!TextUtils.isEmpty(headImageUrl)) {
            ImageView headImageView = baseViewHolder.getView(R.id.img_photographer_head);
            ImageLoadHelper.loadCropCircle(mContext, headImageUrl, headImageView, R.mipmap.icon_purchase_user_head_default, R.mipmap.icon_purchase_user_head_default);
        }
    }
}
