/*
 * Binds recent photographer records to list rows showing name, phone, an invite-state button, a
 * divider and a round avatar. The button's width, label, background and text color switch on the
 * deleted flag, and its clicks go through the base adapter's item-child click callback. Width and
 * drawables are resolved through the Activity given to setWeakReference, so that call has to
 * happen before any row is bound, while text colors use the adapter's own context.
 */
package com.selrelia.vphoto.activity.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.bean.RecentPhotographerResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.selrelia.vphoto.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class RecentPhotographerAdapter extends BaseQuickAdapter<RecentPhotographerResponse, BaseViewHolder> {
    /**
     * Weak so the adapter does not keep the activity alive; convert reads it on every bind and
     * expects it to be set and still live.
     */
    private WeakReference<Activity> weakReference;

    public void setWeakReference(Activity context) {
        weakReference = new WeakReference<Activity>(context);
    }

    public RecentPhotographerAdapter(int layoutResId, List<RecentPhotographerResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecentPhotographerResponse item) {
        baseViewHolder.setText(R.id.tv_photographer_name, item.getName());
        baseViewHolder.setText(R.id.tv_photographer_phone, item.getPhone());
        //是否被删除，1：邀请风格，否则：已邀请风格
        Button btnAction = baseViewHolder.getView(R.id.btn_delete_photographer);
        int deleted = item.getDeleted();
        ViewGroup.LayoutParams layoutParams = btnAction.getLayoutParams();
        // The width is written into the button's existing layout params object, so each bind sets
        // it again for recycled rows: 50dp for the invite style, 61dp for the invited style.
        if (deleted == 1) {
            layoutParams.width = (int) (weakReference.get().getResources().getDimension(R.dimen.dp_50));
            btnAction.setText("邀请");
            btnAction.setBackground(weakReference.get().getResources().getDrawable(R.drawable.bg_radius16_color_007aff));
            btnAction.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            layoutParams.width = (int) (weakReference.get().getResources().getDimension(R.dimen.dp_61));
            btnAction.setBackground(weakReference.get().getResources().getDrawable(R.drawable.bg_radius16_stroke_cccccc));
            btnAction.setText("已邀请");
            btnAction.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        baseViewHolder.addOnClickListener(R.id.btn_delete_photographer);
        // Only the row whose position equals the last data index hides the divider; with 5 items
        // that is position 4.
        if (baseViewHolder.getAbsoluteAdapterPosition() == getData().size() - 1) {
            baseViewHolder.setVisible(R.id.tv_auditor_list_cut_line, false);
        } else {
            baseViewHolder.setVisible(R.id.tv_auditor_list_cut_line, true);
        }
        ImageView imgHead = baseViewHolder.getView(R.id.img_photographer_head);
        String headUrl = item.getAvatarUrl();
        // An empty avatar URL skips loading and leaves the ImageView's current content in place;
        // otherwise the default head icon is used as both placeholder and error image.
        if (!TextUtils.isEmpty(headUrl)) {
            ImageLoadHelper.loadCropCircle(mContext, headUrl, imgHead, R.mipmap.icon_purchase_user_head_default,
                    R.mipmap.icon_purchase_user_head_default);
        }
    }
}
