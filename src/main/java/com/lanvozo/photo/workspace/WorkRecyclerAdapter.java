/*
 * Binds workspace album rows. Each row shows a cover, a title, an optional subtitle, a date range
 * built from millisecond timestamps, and role badges. Tapping the row root passes the whole item
 * to the OnItemClickListener given through setListener. Each bind resets every visibility it
 * controls, because holders are reused across items.
 */
package com.lanvozo.photo.workspace;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.moudle_base.bean.ShowAlbumResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.photo.R;

import java.util.Date;
import java.util.List;

public class WorkRecyclerAdapter extends BaseRecyclerAdapter<ShowAlbumResponse.DataDTO, WorkRecyclerAdapter.WorkHolder> {
    private OnItemClickListener listener;

    public WorkRecyclerAdapter(int layoutResId, List<ShowAlbumResponse.DataDTO> data) {
        super(layoutResId, data);
    }

    /**
     * The holder type named in the adapter's generic signature; it adds nothing to BaseViewHolder.
     */
    public class WorkHolder extends BaseViewHolder {
        public WorkHolder(View view) {
            super(view);
        }
    }

    @Override
    protected void convert(WorkHolder baseViewHolder, ShowAlbumResponse.DataDTO response) {
        if (response != null && baseViewHolder != null) {
            setImg(baseViewHolder, response);
            setText(baseViewHolder, response);
            setClick(baseViewHolder, response);
        }
    }

    private void setClick(WorkHolder baseViewHolder, ShowAlbumResponse.DataDTO response) {
        View ll_root = baseViewHolder.getView(R.id.ll_root);
        // A layout without ll_root gets no click handler.
        if(ll_root != null) {
            preventRepeatedClick(2, ll_root, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands over the item captured at bind time rather than a position.
                    WorkRecyclerAdapter.this.listener.onItemClick(response);
                }
            });
        }
    }

    private void setText(WorkHolder baseViewHolder, ShowAlbumResponse.DataDTO response) {
        // Hides the restore/delete container that WorkRecycleBinAdapter shows under the same id.
        baseViewHolder.getView(R.id.ll_recycle_bin_container).setVisibility(View.GONE);
        baseViewHolder.setText(R.id.txt_title, response.getName());
        String subtitle = response.getSubtitle();
        TextView tv_title_fu = baseViewHolder.getView(R.id.txt_fu_titl);
        // The subtitle view is shown only for non-empty text and hidden otherwise, so a reused row
        // drops an earlier subtitle.
        if (!TextUtils.isEmpty(subtitle)) {
            baseViewHolder.setText(R.id.txt_fu_titl, subtitle);
            tv_title_fu.setVisibility(View.VISIBLE);
        } else {
            tv_title_fu.setVisibility(View.GONE);
        }

        // start to end time
        String start = !TextUtils.isEmpty(response.getStartTime()) ?
                DateUtil.getDateByFormat(new Date(Long.valueOf(response.getStartTime())), "yyyy.MM.dd" ):"";
        // Each timestamp must be a decimal millisecond count, since Long.valueOf throws on
        // anything else. A missing value leaves its side empty: with both missing the row shows
        // just -, and with only a start it shows the start date followed by -.
        String end = !TextUtils.isEmpty(response.getEndTime()) ?
                DateUtil.getDateByFormat(new Date(Long.valueOf(response.getEndTime())), "yyyy.MM.dd" ):"";
        baseViewHolder.setText(R.id.txt_time,
                start+"-" +end);

        TextView manager = baseViewHolder.getView(R.id.manager);
        TextView photographer = baseViewHolder.getView(R.id.photographer);
        TextView pic_retoucher = baseViewHolder.getView(R.id.pic_retoucher);
        TextView auditor = baseViewHolder.getView(R.id.auditor);

        // All badges are hidden first, so a reused row never keeps badges from a previous item.
        manager.setVisibility(View.GONE);
        photographer.setVisibility(View.GONE);
        pic_retoucher.setVisibility(View.GONE);
        auditor.setVisibility(View.GONE);
        // The manager badge depends only on ownerships being exactly 1, independent of the role
        // bits below.
        if (response.getOwnerships() == 1) {
            manager.setVisibility(View.VISIBLE);
        }
        // Role types are bits: 1 photographer, 2 retoucher, 4 auditor (3, 5, 6 and 7 combine them).
        int types = response.getTypes();
        // Each bit is tested on its own: 5 shows photographer and auditor, and 0 shows no role
        // badge.
        if ((types & 1) != 0) {
            photographer.setVisibility(View.VISIBLE);
        }
        if ((types & 2) != 0) {
            pic_retoucher.setVisibility(View.VISIBLE);
        }
        if ((types & 4) != 0) {
            auditor.setVisibility(View.VISIBLE);
        }
    }

    private void setImg(WorkHolder baseViewHolder, ShowAlbumResponse.DataDTO response) {
        // A missing or empty URL clears the image, so a recycled row does not show the previous
        // album's cover.
        if (response.getImageUrl() != null && !TextUtils.isEmpty(response.getImageUrl())) {
            ImageLoadHelper.load(mContext, response.getImageUrl(), (ImageView) baseViewHolder.getView(R.id.icon_img));
        } else {
            ((ImageView) baseViewHolder.getView(R.id.icon_img)).setImageDrawable(null);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the recycle-bin listener, which gets a position, this one receives the item itself.
     */
    public interface OnItemClickListener {
        void onItemClick(ShowAlbumResponse.DataDTO response);
    }
}
