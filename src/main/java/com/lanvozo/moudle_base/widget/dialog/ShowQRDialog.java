/*
 * Bottom dialog that shows one of two album links as text and as a QR code, switched by two title
 * tabs. setAlbumUrl must be called before the view is bound, since bindView reads both links at
 * once through changeStatus(0). status records which tab is active and decides which link the copy
 * button copies. bitmap keeps the current QR image so a long press can save it.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.utils.BitmapUtil;
import com.lanvozo.moudle_base.utils.ToastUtil;
import com.lanvozo.moudle_base.widget.BaseBottomDialog;
import com.tamsiree.rxfeature.tool.RxQRCode;
import com.tamsiree.rxkit.RxClipboardTool;
import com.tamsiree.rxkit.view.RxToast;

public class ShowQRDialog extends BaseBottomDialog {
    /**
     * 0:观众所见相册
     * 1:直接进图相册
     */
    private int status;
    private ImageView qrImage;
    private String albumUrl;
    private String albumUrl2;
    private TextView copyBtn;
    private TextView tvTltle1;
    private TextView tvTltle2;
    private TextView tvSubTitle;
    private TextView tv_url;
    private Bitmap bitmap;

    public String getAlbumUrl() {
        return albumUrl;
    }

    public void setAlbumUrl(String albumUrl,String albumUrl2) {
        this.albumUrl = albumUrl;
        this.albumUrl2 = albumUrl2;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.album_dialog_show_qr;
    }

    @Override
    public void setDialogSizeWithLocation() {

    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public void bindView(View target) {
        qrImage = target.findViewById(R.id.qr_img);
        copyBtn = target.findViewById(R.id.copy_btn);
        tvSubTitle = target.findViewById(R.id.tv_sub_title);
        tvTltle1 = target.findViewById(R.id.tv_title1);
        tvTltle2 = target.findViewById(R.id.tv_title2);
        tv_url = target.findViewById(R.id.tv_url);
        tv_url.setText(albumUrl);
        target.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check looks at albumUrl on both tabs; with status 1, the second link is the
                // one copied. The dialog closes whether or not anything was copied.
                if (!TextUtils.isEmpty(albumUrl)) {
                    //复制链接
                    RxClipboardTool.copyText(getContext(), status == 1 ? albumUrl2 : albumUrl);
                    RxToast.success("内容已复制到剪贴板");
                }
                dismiss();
            }
        });

        // Must follow the findViewById calls above, because changeStatus writes to tv_url,
        // tvSubTitle and both titles.
        changeStatus(0);
        tvTltle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStatus(0);
            }
        });
        tvTltle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeStatus(1);
            }
        });

        qrImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (bitmap != null) {
                    // Names the file after the current millisecond time; returning true consumes
                    // the long press.
                    boolean isSuccess = BitmapUtil.saveBitmap(System.currentTimeMillis() + ".jpg", bitmap,getActivity());
                    ToastUtil.show(getContext(),isSuccess ? "保存成功" : "保存失败");
                }
                return true;
            }
        });
    }

    private void changeStatus(int status) {
        this.status = status;
        if (status == 0) {
            // The active tab is drawn in opaque #333333, and the other in the same gray with alpha
            // 0x66, about 40 % opacity.
            tvTltle1.setTextColor(Color.parseColor("#333333"));
            tvTltle2.setTextColor(Color.parseColor("#66333333"));
            tvSubTitle.setText("*此相册为观众最终所见相册");
            tv_url.setText(albumUrl);
            if (!TextUtils.isEmpty(albumUrl)) {
                // One call draws the code into qrImage; the second returns a Bitmap, kept for the
                // long-press save.
                RxQRCode.INSTANCE.createQRCode(albumUrl, qrImage);
                bitmap = RxQRCode.INSTANCE.creatQRCode(albumUrl);
            }
        } else {
            tvTltle1.setTextColor(Color.parseColor("#66333333"));
            tvTltle2.setTextColor(Color.parseColor("#333333"));
            tvSubTitle.setText("*此为拍摄的直接进图相册 建议只作为内部交付使用");
            tv_url.setText(albumUrl2);
            if (!TextUtils.isEmpty(albumUrl2)) {
                RxQRCode.INSTANCE.createQRCode(albumUrl2, qrImage);
                bitmap = RxQRCode.INSTANCE.creatQRCode(albumUrl2);
            }
        }
    }
}
