/*
 * Bottom sheet built from base_dialog_choose_photo that offers two upload sources. bindView wires
 * three buttons. Close records a click event and dismisses. The two choice buttons dismiss first,
 * then, only when a listener is set, call it with DIALOG_TAG_XIANGCE or DIALOG_TAG_PAISHE and
 * record their click event.
 */
package com.lanvozo.moudle_base.upload;

import android.view.View;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.utils.SensorUtil;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class ChoosePhotoDialog extends BaseBottomDialog {

    public static final int DIALOG_TAG_XIANGCE = 0;//上传的是相册
    public static final int DIALOG_TAG_PAISHE = 1;//上传的是拍摄

    /**
     * Optional. Without it, the choice buttons only close the dialog and record no click event.
     */
    private CommondDialogInterface onClick;

    public void setOnClick(CommondDialogInterface onClick) {
        this.onClick = onClick;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.base_dialog_choose_photo;
    }

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.album_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button reports its own fixed label string. The close click is recorded
                // whether or not a listener is set.
                SensorUtil.addClickProperties(view, "\u56fe\u5e93_\u5bfc\u5165_\u5173\u95ed");
                dismiss();
            }
        });
        v.findViewById(R.id.xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onClick != null) {
                    SensorUtil.addClickProperties(view, "\u56fe\u5e93_\u5bfc\u5165_\u76f8\u518c");
                    onClick.onDialogClick(DIALOG_TAG_XIANGCE);
                }
            }
        });
        v.findViewById(R.id.paishe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onClick != null) {
                    // Here the callback runs before the click is reported.
                    onClick.onDialogClick(DIALOG_TAG_PAISHE);
                    SensorUtil.addClickProperties(view, "\u56fe\u5e93_\u5bfc\u5165_\u76f8\u673a");
                }
            }
        });
    }
}
