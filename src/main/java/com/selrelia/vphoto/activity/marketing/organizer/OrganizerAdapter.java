/*
 * Binds sponsor entries to list rows in the same way GuestAdapter binds guests, and supports drag
 * reordering through changeItem. Each row shows a rounded logo, the name or a fixed placeholder
 * label, and the sponsor profile, with edit and delete registered as child clicks.
 */
package com.selrelia.vphoto.activity.marketing.organizer;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.GetOrganizerAndGuestResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.selrelia.vphoto.R;

import java.util.Collections;
import java.util.List;

public class OrganizerAdapter extends BaseQuickAdapter<GetOrganizerAndGuestResponse.SponsorListDTO, BaseViewHolder> {
    /**
     * Only stored here; nothing in this class calls it.
     */
    public OnItemChangeListener onItemChangeListener;

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    public OrganizerAdapter(int layoutResId, List<GetOrganizerAndGuestResponse.SponsorListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrganizerAndGuestResponse.SponsorListDTO item) {
        // A null item skips binding and leaves the row's views as they were.
        if (helper == null || item == null) {
            return;
        }
        //logo
        String profileUrl = item.getSponsorUrl();
        ImageView ivLogo = helper.getView(R.id.img_logo);
        // The corner radius comes from the dp_12 dimension, and the cast turns it into whole
        // pixels.
        ImageLoadHelper.loadLoaclRoundImg(mContext, profileUrl, ivLogo, (int) mContext.getResources().getDimension(R.dimen.dp_12));

        //姓名
        String name = item.getName();
        if (TextUtils.isEmpty(name)) {
            name = "主办方";
        }
        helper.setText(R.id.tv_name, name);

        //简介
        String introduce = item.getSponsorProfile();
        if (TextUtils.isEmpty(introduce)) {
            introduce = "";
        }
        // The profile text goes into tv_des; unlike the guest row, this row sets no tv_introduce
        // text.
        helper.setText(R.id.tv_des, introduce);
        //点击事件
        helper.addOnClickListener(R.id.tv_edit, R.id.tv_delete);
    }

    public void changeItem(int fromPosition, int toPosition) {
        // A target past the end is ignored; otherwise, moving from 0 to 1 swaps the first two
        // sponsors and animates that move.
        if (toPosition >= getData().size()) return;
        Collections.swap(getData(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    interface OnItemChangeListener {
        void onChange();
    }
}
