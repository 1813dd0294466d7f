/*
 * Lists album folders, each with a rounded cover, a photo count and a name. Entries flagged as USB
 * get a bundled cover image and a fixed label in place of their own cover and name. A tap on a row
 * passes that row's `DirNameBean` to the registered click listener. The list is replaced as a
 * whole through `setData`, which refreshes every row.
 */
package com.renmera.vcloud.moudle_uploadpic.uimain.phonealbum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvozo.moudle_base.bean.DirNameBean;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.PxTransformer;
import com.lanvozo.moudle_base.utils.SensorUtil;
import com.renmera.vcloud.moudle_uploadpic.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoDirAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so the adapter shows zero rows before `setData`; `getItemCount` also handles a
     * list later set to null.
     */
    private List<DirNameBean> dirNameBeans = new ArrayList<>();
    private Context mContext;

    private OnPhotoDirAdapterClickListener onPhotoDirAdapterClickListener;

    public PhotoDirAdapter(Context context) {
        mContext = context;
    }

    public void setOnPhotoDirAdapterClickListener(OnPhotoDirAdapterClickListener onPhotoDirAdapterClickListener) {
        this.onPhotoDirAdapterClickListener = onPhotoDirAdapterClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.uploadpic_phone_dir_rv_item, parent, false);
        return new PhotoDirAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoDirAdapterHolder photoDirAdapterHolder = (PhotoDirAdapterHolder) holder;
        final DirNameBean dirNameBean = dirNameBeans.get(position);
        // A null entry leaves the row's views as they were and attaches no new click listener.
        if (null == dirNameBean) return;

        // Both branches use the same 64dp by 64dp size and 8dp argument; only the image source
        // differs between the bundled USB cover and the folder's first image.
        if (dirNameBean.isUsb()) {
            ImageLoadHelper.loadRoundCentImage(mContext, mContext.getResources().getDrawable(R.mipmap.uploadpic_usb_cover), photoDirAdapterHolder.ivFirstImage

                    , PxTransformer.dp2px(mContext, 64), PxTransformer.dp2px(mContext, 64), PxTransformer.dp2px(mContext, 8));
        } else {
            ImageLoadHelper.loadRoundCentImage(mContext, dirNameBean.getFirstImageUrl(), photoDirAdapterHolder.ivFirstImage
                    , PxTransformer.dp2px(mContext, 64), PxTransformer.dp2px(mContext, 64), PxTransformer.dp2px(mContext, 8));
        }

        // Row label is "照片 " followed by the count, e.g. "照片 12".
        photoDirAdapterHolder.tvPhotoCount.setText("照片 " + dirNameBean.getPicCount());
        String dirName = "";
        if (dirNameBean.isUsb()) {
            dirName = "外部存储";
        } else {
            dirName = dirNameBean.getDirName();
        }

        photoDirAdapterHolder.tvTitle.setText(dirName);
        if (dirNameBean.isUsb()) {
            // The tracking tag differs by row type, so USB and normal folder taps are recorded
            // under separate names.
            SensorUtil.addMyVboxViewClickSu(photoDirAdapterHolder.rlDirContainer, "Photo管理_选择外部存储卡文件");
        } else {
            SensorUtil.addMyVboxViewClickSu(photoDirAdapterHolder.rlDirContainer, "Photo管理_选择相簿");
        }
        // A fresh listener is attached on every bind and captures this position's bean, so a
        // recycled row always reports the bean it was last bound to.
        photoDirAdapterHolder.rlDirContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener registered after binding is still used, since the field is read at
                // click time; with none set the tap does nothing.
                if (null != onPhotoDirAdapterClickListener) {
                    onPhotoDirAdapterClickListener.onClickListener(dirNameBean);
                }
            }
        });
    }


    public void setData(List<DirNameBean> dirNameBeans) {
        // Keeps the caller's list object as is, so `getData` returns that same list and later
        // edits to it show after the next refresh.
        this.dirNameBeans = dirNameBeans;
        notifyDataSetChanged();
    }

    public List<DirNameBean> getData() {
        return dirNameBeans;
    }

    @Override
    public int getItemCount() {
        return dirNameBeans == null ? 0 : dirNameBeans.size();
    }

    /**
     * Looks up the row's views once at creation so binding does not search the view tree again.
     */
    public static class PhotoDirAdapterHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlDirContainer;
        private ImageView ivFirstImage;
        private RelativeLayout rlMiddleText;
        private TextView tvTitle;
        private TextView tvPhotoCount;

        public PhotoDirAdapterHolder(View itemView) {
            super(itemView);
            rlDirContainer = (RelativeLayout) itemView.findViewById(R.id.rl_dir_container);
            ivFirstImage = (ImageView) itemView.findViewById(R.id.iv_first_image);
            rlMiddleText = (RelativeLayout) itemView.findViewById(R.id.rl_middle_text);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPhotoCount = (TextView) itemView.findViewById(R.id.tv_photo_count);
        }
    }

    /**
     * Receives the bean of the tapped folder row.
     */
    public interface OnPhotoDirAdapterClickListener {
        void onClickListener(DirNameBean dirNameBean);
    }
}
