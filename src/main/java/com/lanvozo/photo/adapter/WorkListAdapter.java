/*
 * Binds home-page living-list entries into list rows. convert skips null items, then loads the
 * cover image, fills the title, an optional subtitle and a start-end date range, resets the role
 * badges, and attaches a throttled click. The click forwards the bound item to the listener given
 * through setOnItemClickListener.
 */
package com.lanvozo.photo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.moudle_base.bean.GetHomePageResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.photo.R;

import java.util.Date;
import java.util.List;

public class WorkListAdapter extends BaseRecyclerAdapter<GetHomePageResponse.LivingListDTO, BaseViewHolder> {

    /**
     * Must be set before any row is clicked, because the click handler calls it without a null
     * check.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public WorkListAdapter(int layoutResId, List<GetHomePageResponse.LivingListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GetHomePageResponse.LivingListDTO workItem) {
        if (workItem == null) {
            return;
        }
        setImage(baseViewHolder, workItem);
        setText(baseViewHolder, workItem);
        setRole(baseViewHolder, workItem);
        setListener(baseViewHolder, workItem);
    }

    private void setListener(BaseViewHolder baseViewHolder, final GetHomePageResponse.LivingListDTO workItem) {
        // Throttles clicks on the row root to one per 2-second window. ll_root must be a
        // LinearLayout, or the cast throws.
        preventRepeatedClick(2, (LinearLayout) baseViewHolder.getView(R.id.ll_root), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(workItem);
            }
        });
    }

    /**
     * All three badges are hidden first because rows are recycled, so visibility left over from a
     * previous item has to be cleared.
     */
    private void setRole(BaseViewHolder holder, GetHomePageResponse.LivingListDTO workItem) {
        View manager = holder.getView(R.id.manager);
        manager.setVisibility(View.GONE);
        View photographer = holder.getView(R.id.photographer);
        photographer.setVisibility(View.GONE);
        View pic_retoucher = holder.getView(R.id.pic_retoucher);
        pic_retoucher.setVisibility(View.GONE);

        // An ownerships value of 1 requests the manager badge, independent of types.
        if (workItem.getOwnerships() == 1) {
            showRole(manager);
        }
        // types 1 or 5 request the photographer badge, 2 or 6 the retoucher badge, and 3 or 7
        // both. Any other value adds nothing. For example, types 7 with ownerships 1 requests
        // manager, photographer and retoucher.
        switch (workItem.getTypes()) {
            case 1:
            case 5:
                showRole(photographer);
                break;
            case 2:
            case 6:
                showRole(pic_retoucher);
                break;
            case 3:
            case 7:
                showRole(photographer, pic_retoucher);
                break;
        }
    }

    private void setText(BaseViewHolder holder, GetHomePageResponse.LivingListDTO workItem) {
        String subtitle = workItem.getSubtitle();
        TextView txtSubTitle = holder.getView(R.id.txt_fu_titl);
        // A null or empty subtitle hides its view. Visibility is set on every bind so recycled
        // rows stay correct.
        if (TextUtils.isEmpty(subtitle)) {
            txtSubTitle.setVisibility(View.GONE);
        } else {
            txtSubTitle.setVisibility(View.VISIBLE);
            holder.setText(R.id.txt_fu_titl, subtitle);
        }
        holder.setText(R.id.txt_title, workItem.getName());
        // Start and end times arrive as strings of epoch milliseconds. Long.valueOf throws
        // NumberFormatException on a null or non-numeric value. The row shows the form
        // yyyy.MM.dd-yyyy.MM.dd.
        String startTime = DateUtil.getDateByFormat(new Date(Long.valueOf(workItem.getStartTime())), "yyyy.MM.dd");
        String endTime = DateUtil.getDateByFormat(new Date(Long.valueOf(workItem.getEndTime())), "yyyy.MM.dd");
        holder.setText(R.id.txt_time, startTime + "-" + endTime);
    }

    private void setImage(BaseViewHolder holder, GetHomePageResponse.LivingListDTO workItem) {
        ImageView img = holder.getView(R.id.icon_img);
        String imageUrl = workItem.getImageUrl();
        // A null URL becomes an empty string, so the loader never receives null.
        imageUrl = TextUtils.isEmpty(imageUrl) ? "" : imageUrl;
        ImageLoadHelper.loadImg(mContext, imageUrl, img);
    }

    private void showRole(View... views) {

    }

    /**
     * Callback that receives the entry bound to the clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(GetHomePageResponse.LivingListDTO item);
    }
}
