/*
 * Shows an image from a URL in a wrap-content dialog, with a close button and a long-press that
 * saves the image to storage. The caller sets the URL with setUrl before the view is bound.
 * bindView then displays it through ImageLoadHelper and also asks Glide for the same URL as a
 * Bitmap, which it keeps in the bitmap field. The long-press handler reads that field, so saving
 * only works once Glide has delivered the bitmap.
 */
package com.lanvozo.moudle_base.widget.share.v;

import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.BitmapUtil;
import com.lanvozo.moudle_base.utils.ToastUtil;
import com.lanvozo.moudle_base.widget.BaseBottomDialog;

public class ShareVQRDialog extends BaseBottomDialog {

    /**
     * Must be set before bindView runs, since bindView is where it is read.
     */
    private String url;
    /**
     * Null until Glide's onResourceReady fires; the long-press handler checks it before saving.
     */
    private Bitmap bitmap;

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void setDialogSizeWithLocation() {
        Window window = getDialog().getWindow();
        // Both dimensions wrap content, so the window takes the layout's own size, and dimAmount
        // 0.5 dims what is behind it by half.
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.base_dialog_share_v;
    }

    @Override
    public void bindView(View v) {
        ImageView iv_qr = v.findViewById(R.id.iv_qr);
        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        iv_qr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Before the bitmap arrives, a long-press does nothing visible but is still
                // consumed by returning true.
                if (bitmap != null) {
                    // The file name is the current time in milliseconds plus ".jpg", so repeated
                    // saves get distinct names unless two land in the same millisecond.
                    boolean saveBitmap = BitmapUtil.saveBitmap(System.currentTimeMillis() + ".jpg", bitmap, getActivity());
                    ToastUtil.show(getContext(), saveBitmap ? "保存成功" : "保存失败");
                }
                return true;
            }
        });
        try {
            ImageLoadHelper.load(getContext(), url, iv_qr);
            // A separate request for the same URL as a Bitmap, so the copy kept for saving does
            // not come from the displayed ImageView.
            Glide.with(getContext())
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            bitmap = resource;
                        }
                    });
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }
}
