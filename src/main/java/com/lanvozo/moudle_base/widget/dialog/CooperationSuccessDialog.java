/*
 * Bottom dialog showing the cooperation layout; its image and its button both just dismiss it, and
 * it takes no arguments or callbacks.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.view.View;

import com.lanvozo.moudle_base.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class CooperationSuccessDialog extends BaseBottomDialog {

    @Override
    public int getLayoutRes() {
        return R.layout.album_dialog_cooperation;
    }

    @Override
    public void bindView(View view) {
        view.findViewById(R.id.album_imageview2).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.album_button).setOnClickListener(v -> dismiss());
    }
}
