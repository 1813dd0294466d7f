/*
 * Shows a small dialog with one message line, closable by back or an outside touch. The text view
 * is found in the constructor, so setTvToast works before the dialog is shown.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;

public class ShowChangePhotoTypeDialog extends Dialog {
    private TextView tv_toast;
    public ShowChangePhotoTypeDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
        setContentView(R.layout.album_dialog_change_photo_toast);
        tv_toast = findViewById(R.id.tv_toast);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setTvToast(String toast) {
        // Guards against a layout without tv_toast.
        if (tv_toast != null) {
            tv_toast.setText(toast);
        }
    }
}
