/*
 * Binds video entries of a photo list response into rows: a title, a thumbnail loaded from the
 * entry's thumb URL, and click hooks on the play icon and the delete label. Those taps go to the
 * host's item-child click listener rather than being handled here.
 */
package com.selrelia.vphoto.activity.photomanager;

import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.QueryPhotoListResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.selrelia.vphoto.R;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<QueryPhotoListResponse.DataDTO, BaseViewHolder> {

    private MediaPlayer mediaPlayer;

    public VideoListAdapter(int layoutResId, List<QueryPhotoListResponse.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryPhotoListResponse.DataDTO item) {
        // Each item must carry a non-null photo-out object and image URL holder, since both are
        // dereferenced without checks.
        QueryPhotoListResponse.DataDTO.PhotoOutDTODTO photoOutDTO = item.getPhotoOutDTO();
        String title = photoOutDTO.getPhotoName();
        // The title name wins only when it is non-null and non-empty; titleName "" with photoName
        // "a.mp4" shows "a.mp4".
        if (photoOutDTO.getTitleName() != null && photoOutDTO.getTitleName().length() > 0) {
            title = photoOutDTO.getTitleName();
        }

        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(title);

        ImageView imgVideoBg = helper.getView(R.id.img_video_bg);
        String imgUrl = photoOutDTO.getPhotoImageUrl().getThumb();
        ImageLoadHelper.load(mContext, imgUrl, imgVideoBg);

        SurfaceView surfaceView = helper.getView(R.id.surface_view);
        ImageView imgPlay = helper.getView(R.id.img_play);
        // Registering the id routes play taps to the adapter's item-child click listener; the
        // delete label below is wired the same way.
        helper.addOnClickListener(R.id.img_play);

        TextView tvDelete = helper.getView(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_delete);
    }

    public void play(){
    }
    public void pause(){
    }

}
