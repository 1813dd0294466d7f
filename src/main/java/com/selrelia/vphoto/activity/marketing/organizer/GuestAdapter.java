/*
 * Binds guest entries to list rows and lets the list reorder them by drag. convert fills each row
 * from one entry, with fallbacks for blank text, and registers the edit and delete buttons as
 * child clicks. changeItem swaps entries in the backing list as GuestItemDragCallback reports
 * moves, and that callback calls onItemChangeListener once a drag ends.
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

public class GuestAdapter extends BaseQuickAdapter<GetOrganizerAndGuestResponse.GuestListDTO, BaseViewHolder> {
    /**
     * Read by GuestItemDragCallback.clearView after every drag, so it needs to be set before a
     * drag can end.
     */
    public OnItemChangeListener onItemChangeListener;

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    public GuestAdapter(int layoutResId, List<GetOrganizerAndGuestResponse.GuestListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOrganizerAndGuestResponse.GuestListDTO item) {
        if (helper == null || item == null) {
            return;
        }
        //logo
        String profileUrl = item.getGuestUrl();
        ImageView ivLogo = helper.getView(R.id.img_logo);
        // The corner radius comes from the dp_12 dimension, and the cast turns it into whole
        // pixels.
        ImageLoadHelper.loadLoaclRoundImg(mContext, profileUrl, ivLogo, (int) mContext.getResources().getDimension(R.dimen.dp_12));

        //姓名
        String name = item.getName();
        if (TextUtils.isEmpty(name)) {
            // A blank name shows a fixed placeholder label instead.
            name = "嘉宾";
        }
        helper.setText(R.id.tv_name, name);

        //介绍
        String introduce = item.getGuestProfile();
        if (TextUtils.isEmpty(introduce)) {
            // Blank text is still written as an empty string rather than skipped, so a recycled
            // row does not keep a previous entry's text.
            introduce = "";
        }
        helper.setText(R.id.tv_introduce, introduce);

        //简介
        String des = item.getGuestDetails();
        if (TextUtils.isEmpty(des)) {
            des = "";
        }
        helper.setText(R.id.tv_des, des);
        //点击事件
        helper.addOnClickListener(R.id.tv_edit, R.id.tv_delete);
    }

    public void changeItem(int fromPosition, int toPosition) {
        // A move to a position past the end is dropped; otherwise, dragging row 2 over row 3 swaps
        // entries 2 and 3 and animates that one-step move.
        if (toPosition >= getData().size()) return;
        Collections.swap(getData(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    interface OnItemChangeListener {
        void onChange();
    }
}
