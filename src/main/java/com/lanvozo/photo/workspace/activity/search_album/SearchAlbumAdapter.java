/*
 * Binds each album search result to one list row: convert skips null items or holders, then loads
 * the cover image and fills the title, the subtitle and a start-to-end date range. The four role
 * views are hidden on every row.
 */
package com.lanvozo.photo.workspace.activity.search_album;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.ShowAlbumResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.photo.R;

import java.util.Date;
import java.util.List;

public class SearchAlbumAdapter extends BaseQuickAdapter<ShowAlbumResponse.DataDTO, BaseViewHolder> {

    public SearchAlbumAdapter(int layoutResId, List<ShowAlbumResponse.DataDTO> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ShowAlbumResponse.DataDTO item) {
        if (null == item || null == helper) {
            return;
        }
        setImg(helper, item);
        setText(helper, item);
    }

    private void setText(BaseViewHolder helper, ShowAlbumResponse.DataDTO item) {
        helper.setText(R.id.txt_title, item.getName());
        helper.setText(R.id.txt_fu_titl, item.getSubtitle());


        String addTime = item.getStartTime();
        // Start and end times arrive as millisecond-epoch strings. An empty one becomes "" so the
        // range still shows its dash: an empty start and end give "-". A non-numeric value makes
        // Long.valueOf throw NumberFormatException.
        addTime = TextUtils.isEmpty(addTime) ? "" : DateUtil.getDateByFormat(new Date(Long.valueOf(item.getStartTime())), "yyyy.MM.dd");
        String updateTime = item.getEndTime();
        updateTime = TextUtils.isEmpty(updateTime) ? "" : DateUtil.getDateByFormat(new Date(Long.valueOf(item.getEndTime())), "yyyy.MM.dd");


        helper.setText(R.id.txt_time, addTime + "-" + updateTime);


        // These role views are hidden on every bound row, whatever the item holds.
        helper.setVisible(R.id.manager, false);
        helper.setVisible(R.id.photographer, false);
        helper.setVisible(R.id.pic_retoucher, false);
        helper.setVisible(R.id.auditor, false);
    }

    private void setImg(BaseViewHolder helper, ShowAlbumResponse.DataDTO item) {
        // A load starts only for a non-empty URL, and it uses the adapter's mContext.
        if (null != item.getImageUrl() && !TextUtils.isEmpty(item.getImageUrl())) {
            ImageLoadHelper.load(mContext, item.getImageUrl(), (ImageView) helper.getView(R.id.icon_img));
        }
    }
}
