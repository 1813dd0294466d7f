/*
 * Binds photo records into a picture list where each row shows a thumbnail and, for checked
 * records, a check mark. Callers keep the selection count through setCheckCount, which clamps it
 * to the data size. They also store the deletion mode and ownership value here.
 */
package com.selrelia.vphoto.activity.photomanager;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.QueryPhotoListResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.selrelia.vphoto.R;

import java.util.List;

public class PicListAdapter extends BaseQuickAdapter<QueryPhotoListResponse.DataDTO, BaseViewHolder> {

    private boolean isDeleteMode = false;
    private int checkCount = 0; // 勾选数量
    private int ownerShip;
    public PicListAdapter(int layoutResId, @Nullable List<QueryPhotoListResponse.DataDTO> data) {
        super(layoutResId, data);
    }

    public void setDeleteMode(boolean deleteMode) {
        isDeleteMode = deleteMode;
    }

    public int getOwnerShip() {
        return ownerShip;
    }

    public void setOwnerShip(int ownerShip) {
        this.ownerShip = ownerShip;
    }

    public int getCheckCount() {
        return checkCount;
    }

    /**
     * Clamps the count to 0..number of records: 7 with 5 records stores 5, and -1 stores 0.
     */
    public void setCheckCount(int checkCount) {
        if (checkCount < 0){
            checkCount = 0;
        }
        if (checkCount > getData().size()) {
            checkCount = getData().size();
        }
        this.checkCount = checkCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryPhotoListResponse.DataDTO item) {
        boolean checked = false;
        checked = item.isChecked();
        // The mark follows the record's own checked flag, so a selection change needs the record
        // updated and the row rebound.
        helper.setVisible(R.id.img_upload_checked, checked);

        QueryPhotoListResponse.DataDTO.PhotoOutDTODTO photoOutDTO = item.getPhotoOutDTO();
        QueryPhotoListResponse.DataDTO.PhotoOutDTODTO.PhotoImageUrlDTO photoImageUrl = photoOutDTO.getPhotoImageUrl();
        // Falls back from thumb to small to large, taking the first URL that is not null or empty;
        // if all are empty, the large value is loaded as it is.
        String url = photoImageUrl.getThumb();
        if (TextUtils.isEmpty(url)){
            url = photoImageUrl.getSmall();
        }
        if (TextUtils.isEmpty(url)) {
            url = photoImageUrl.getLarge();
        }
        ImageView ivPhoto = helper.getView(R.id.img_picture);
        ImageLoadHelper.load(mContext, url, ivPhoto);
        ivPhoto.setAlpha(1f);
    }
}
