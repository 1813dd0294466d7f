/*
 * Binds cloud photos to grid cells and keeps a select mode that shows or hides each cell's
 * selection circle. convert reads the mode flag and each photo's own select flag. The enable and
 * disable methods therefore change that state and then redraw every row with notifyDataSetChanged.
 */
package com.selrelia.vphoto.ui.uploadmain.cloudphoto;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.CloudPhoto;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.selrelia.vphoto.R;

import java.util.List;

public class ShootCloudAdapter extends BaseQuickAdapter<CloudPhoto, BaseViewHolder> {

    private Context mContext;
    private boolean isInSelectMode;
    private boolean isSelectAll;
    /**
     * Fixed at construction and compared in convert to decide whether the upload icon may appear.
     */
    private int mPhotoAlbumType; //相册类型

    public ShootCloudAdapter(int layoutResId, List<CloudPhoto> data, Context context, int photoAlbumType) {
        super(layoutResId, data);
        mContext = context;
        mPhotoAlbumType = photoAlbumType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudPhoto item) {

        ImageView imageView = helper.getView(R.id.shoot_pic_image);
        ImageView roundSelect = helper.getView(R.id.shoot_round_select);

        if (isInSelectMode){
            roundSelect.setVisibility(View.VISIBLE);
        }else{
            roundSelect.setVisibility(View.GONE);
        }

        // Both conditions must hold: for example isTransferPhoto 1 with album type 1 still hides
        // the icon.
        if (item.isTransferPhoto() == 1 && mPhotoAlbumType == 2){
            helper.getView(R.id.shoot_upload_icon).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.shoot_upload_icon, R.drawable.posted_icon);
        }else{
            helper.getView(R.id.shoot_upload_icon).setVisibility(View.GONE);
        }
        // These views are hidden on every bind, so recycled cells never show them for cloud
        // photos.
        helper.getView(R.id.shoot_pic_name).setVisibility(View.GONE);
        helper.getView(R.id.shoot_video_image).setVisibility(View.GONE);
        helper.getView(R.id.shoot_send_progress_bar).setVisibility(View.GONE);
        helper.getView(R.id.shoot_send_file_type).setVisibility(View.GONE);
        ImageLoadHelper.loadImg(mContext, item.getSmallUrl(), imageView);

        // Set even when select mode is off, so the circle already shows the right state when the
        // mode is turned on.
        helper.setImageResource(R.id.shoot_round_select, item.isSelect() ? R.mipmap.check_red : R.drawable.night_default_checkbox);

    }

    public void enableSelectMode(){
        isInSelectMode = true;
        notifyDataSetChanged();
    }

    public void disableSelectMode(){
        isInSelectMode = false;
        notifyDataSetChanged();
    }

    public boolean isInSelectMode(){
        return isInSelectMode;
    }

    public void enableSelectAll(){
        // The select flag is stored on each CloudPhoto, so it stays with the item when rows are
        // rebound.
        List<CloudPhoto> data = getData();
        for (CloudPhoto cloudPhoto : data) {
            cloudPhoto.setSelect(true);
        }
        notifyDataSetChanged();
    }

    public void disableSelectAll(){
        List<CloudPhoto> data = getData();
        for (CloudPhoto cloudPhoto : data) {
            cloudPhoto.setSelect(false);
        }
        notifyDataSetChanged();
    }
}
