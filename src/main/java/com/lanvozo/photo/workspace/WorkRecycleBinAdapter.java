/*
 * Binds recycle-bin album rows. Each row shows a cover, a name, a remaining-days label and a
 * count, plus restore and delete buttons. The buttons report the row's current position to an
 * OnItemClickListener. The row layout shares view ids with the workspace list, so this adapter
 * shows the restore/delete container and hides the time and subtitle views it does not use.
 */
package com.lanvozo.photo.workspace;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.moudle_base.bean.ShowRecycleBinResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.photo.R;

import java.util.ArrayList;
import java.util.List;

public class WorkRecycleBinAdapter extends BaseRecyclerAdapter<ShowRecycleBinResponse.DataDTO, BaseViewHolder> {
    public static final int TYPE_FOOTER = 1000;
    public static final int TYPE_NORMAL = 1001;
    private int total = 0;
    private List<ShowRecycleBinResponse.DataDTO> responses = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setTotal(int total) {
        this.total = total;
    }

    public WorkRecycleBinAdapter(int layoutResId, List<ShowRecycleBinResponse.DataDTO> data) {
        super(layoutResId, data);
        this.responses = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShowRecycleBinResponse.DataDTO response) {
        // A null item or holder leaves the row untouched.
        if (response != null && baseViewHolder != null) {
            setImg(baseViewHolder, response);
            setText(baseViewHolder, response);
            setClick(baseViewHolder, response);
            int duration = response.getDuration();
            // A duration of 0 shows 即将删除 instead; otherwise the number is used directly, so 3
            // becomes 3天之后自动删除.
            String deleteTime = duration + "天之后自动删除";
            baseViewHolder.setText(R.id.tv_delete_time, duration == 0 ? "即将删除" : deleteTime);
            baseViewHolder.setText(R.id.tv_count, "数量:" + response.getCount());
        }
    }

    private void setClick(BaseViewHolder baseViewHolder, ShowRecycleBinResponse.DataDTO response) {
        // Set on every bind because holders are reused and WorkRecyclerAdapter hides this same
        // container id.
        baseViewHolder.getView(R.id.ll_recycle_bin_container).setVisibility(View.VISIBLE);
        TextView tv_restore = (TextView) baseViewHolder.getView(R.id.tv_restore);
        TextView tv_delete = (TextView) baseViewHolder.getView(R.id.tv_delete);
        preventRepeatedClick(1, tv_restore, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows later inserts and removals. Without a listener the click does
                    // nothing.
                    onItemClickListener.onRestoreClick(baseViewHolder.getLayoutPosition());
                }
            }
        });
        preventRepeatedClick(1, tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteClick(baseViewHolder.getLayoutPosition());
                }
            }
        });

    }

    private void setText(BaseViewHolder baseViewHolder, ShowRecycleBinResponse.DataDTO response) {
        baseViewHolder.setText(R.id.txt_title, response.getName());
        // Hidden on every bind, since the shared layout uses these views for the workspace list's
        // date range and subtitle.
        baseViewHolder.setVisible(R.id.txt_time, false);
        TextView tv_title_fu = baseViewHolder.getView(R.id.txt_fu_titl);
        tv_title_fu.setVisibility(View.GONE);
    }

    private void setImg(BaseViewHolder baseViewHolder, ShowRecycleBinResponse.DataDTO response) {
        // A missing or empty URL clears the image, so a reused row does not keep the previous
        // album's cover.
        if (response.getImageUrl() != null && !TextUtils.isEmpty(response.getImageUrl())) {
            ImageLoadHelper.load(mContext, response.getImageUrl(), (ImageView) baseViewHolder.getView(R.id.icon_img));
        } else {
            ((ImageView) baseViewHolder.getView(R.id.icon_img)).setImageDrawable(null);
        }
    }

    /**
     * Package-private, so only classes in this package can implement it and pass it to
     * setOnItemClickListener.
     */
    interface OnItemClickListener {
        void onRestoreClick(int mPosition);

        void onDeleteClick(int mPosition);
    }
}
