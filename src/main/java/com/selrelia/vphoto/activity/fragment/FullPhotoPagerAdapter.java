/*
 * Pager adapter that renders each photo packet full-screen, as a zoomable image for photos or a
 * player view for videos. It reads the LinkedList it was given without copying it, so callers and
 * adapter share one list. Binding reads the host activity's fullpageViewPager and starts playback
 * only for the page currently shown.
 */
package com.selrelia.vphoto.activity.fragment;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.utils.LogS;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.connect.UsbPhotoActivity;
import com.selrelia.vphoto.util.CameraBeanUtils;

import java.io.File;
import java.util.LinkedList;

public class FullPhotoPagerAdapter extends RecyclerView.Adapter<FullPhotoPagerAdapter.PhotoViewHolder> {

    private Context context;
    private LinkedList<GeneralPhotoPacket> data;
    private UsbPhotoActivity usbPhotoActivity;

    public FullPhotoPagerAdapter(LinkedList<GeneralPhotoPacket> data, Context context, UsbPhotoActivity usbPhotoActivity) {
        this.usbPhotoActivity = usbPhotoActivity;
        this.context = context;
        this.data = data;
    }

    public LinkedList<GeneralPhotoPacket> getData() {
        return data;
    }
    /**
     * Positional lookup walks the LinkedList, and an out-of-range pos throws
     * IndexOutOfBoundsException.
     */
    public GeneralPhotoPacket getGeneralPhotoPacket (int pos){
        return data.get(pos);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.fullscreen_photo, parent, false);
        return new PhotoViewHolder(rootView);
    }
    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        GeneralPhotoPacket generalPhotoPacket = data.get(position);
        // Photos try the original file first. Source type 6 then loads from MediaStore; any other
        // type falls back to the thumbnail. If none of these applies, the image view is cleared
        // in this bind.
        if (!generalPhotoPacket.getCameraFileInfoRealm().isVideo()){
            // Both visibilities are set on every bind because a holder may be reused from a video
            // page.
            holder.imgPhoto.setVisibility(View.VISIBLE);
            holder.playerView.setVisibility(View.GONE);
            if (CameraBeanUtils.isFileExists(generalPhotoPacket.getCameraFileInfoRealm().getOriginalPath())){
                holder.imgPhoto.setImage(ImageSource.uri( Uri.fromFile(new File(generalPhotoPacket.getCameraFileInfoRealm().getOriginalPath())) ));
            }else{
                // Source type 6 keeps the MediaStore row id in resId, which must parse as a long
                // or Long.parseLong throws; id 42 gives the external images content URI ending in
                // /42.
                if (generalPhotoPacket.getCameraFileInfoRealm().getSourceType() == 6){
                    //from local dir
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(generalPhotoPacket.getCameraFileInfoRealm().getResId()));
                    holder.imgPhoto.setImage(ImageSource.uri( uri));
                }else{
                    if(CameraBeanUtils.isFileExists(generalPhotoPacket.getCameraFileInfoRealm().getThumbPath())){
                        holder.imgPhoto.setImage(ImageSource.uri( Uri.fromFile(new File(generalPhotoPacket.getCameraFileInfoRealm().getThumbPath())) ));
                    }else{
                        holder.imgPhoto.recycle();
                    }
                }
            }
        }else{
            // Switching a reused holder to video hides the image view and shows the player.
            holder.imgPhoto.setVisibility(View.GONE);
            holder.playerView.setVisibility(View.VISIBLE);
            LogS.d("UsbPhotoConnectActivity","9999999999 111118 - "+position+ " - "+usbPhotoActivity.fullpageViewPager.getCurrentItem());
            // Playback needs a local original or a MediaStore source (type 6); otherwise the
            // player is shown without starting.
            if (CameraBeanUtils.isFileExists(generalPhotoPacket.getCameraFileInfoRealm().getOriginalPath())|| generalPhotoPacket.getCameraFileInfoRealm().getSourceType() == 6){

                // Pages bound ahead of being shown are skipped, so only the page the pager is on
                // starts playing.
                if (usbPhotoActivity.fullpageViewPager.getCurrentItem() == position ) {
                    usbPhotoActivity.playvideo(generalPhotoPacket, holder.playerView);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages instead of throwing.
        return data == null ? 0 : data.size();
    }
    /**
     * One holder type carries both an image view and a player view, and binding toggles which one
     * is visible.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public SubsamplingScaleImageView imgPhoto;
        public PlayerView playerView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.bigimg_photo);
            playerView = itemView.findViewById(R.id.play_view);
        }
    }
}
