/*
 * Binds each tag to a row that shows its name with edit, hide and delete actions, and swaps rows
 * for drag reordering. The activity supplies the data and listens for child clicks. It also learns
 * that a drag has ended through onItemChangeListener, which ItemDragCallback calls.
 */
package com.selrelia.vphoto.activity.setting.kind;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.selrelia.vphoto.R;

import java.util.Collections;
import java.util.List;

public class KindAdapter extends BaseRecyclerAdapter<GetTagResponse, BaseViewHolder> {
    public BaseViewHolder kindHolder;
    public boolean isEdit;
    /**
     * Public so that ItemDragCallback.clearView can call it directly after each drag.
     */
    public OnItemChangeListener onItemChangeListener;

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    public KindAdapter(int layoutResId, @Nullable List<GetTagResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetTagResponse item) {
        super.convert(holder, item);
        if (holder != null && item != null) {
            holder.setText(R.id.tv_kind_name, item.getName());
            TextView tv_edit = holder.getView(R.id.tv_edit);
            TextView tv_delete = holder.getView(R.id.tv_delete);
            TextView tv_hide = holder.getView(R.id.tv_hide);
            // Rows with tagIndex 0 or -1 cannot be edited or deleted, but they can still be
            // hidden.
            if (item.getTagIndex() == 0 || item.getTagIndex() == -1) {
                tv_edit.setVisibility(View.GONE);
                tv_delete.setVisibility(View.GONE);
            } else {
                tv_edit.setVisibility(View.VISIBLE);
                tv_delete.setVisibility(View.VISIBLE);
            }
            // The label names the action a tap will perform: a shown tag offers hide, and a hidden
            // one offers show.
            if (item.isIsShow()) {
                holder.setText(R.id.tv_hide, "隐藏");
            } else {
                holder.setText(R.id.tv_hide, "显示");
            }
            holder.addOnClickListener(R.id.tv_hide, R.id.tv_delete, R.id.tv_edit);
        }
    }

    //位置交换
    public void changeItem(int viewHolderIndex, int targetIndex) {
        // Drops moves onto positions past the data, such as the footer row at position
        // getData().size().
        if (targetIndex >= getData().size()) {
            return;
        }
        Collections.swap(getData(), viewHolderIndex, targetIndex);
        // Each call swaps one pair, so a long drag becomes a chain of these swaps, each animated
        // as a move.
        notifyItemMoved(viewHolderIndex, targetIndex);
    }

    //拖动结束后，即手指抬起后，调用
    interface OnItemChangeListener {
        void onChange();
    }
}
