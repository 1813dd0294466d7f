/*
 * Bottom-sheet dialog for entering or editing a name, which it passes to its own
 * onCreateAlbumClick callback on confirm. bindView finds the views, disables confirm, and wires
 * the close, confirm and text listeners. It then prefills the field from a "name" argument.
 * Because the watcher is already attached at that point, a prefilled name also enables confirm.
 * setName can fill the field later, but only after bindView has created it.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanvozo.moudle_base.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class BaseModifyAlbumNameDialog extends BaseBottomDialog {
    private Button btnConfirm;
    private EditText etAlbumName;
    private onCreateAlbumClick onCreateAlbumClick;

    public void setOnCreateAlbumClick(onCreateAlbumClick onCreateAlbumClick) {
        this.onCreateAlbumClick = onCreateAlbumClick;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.modify_album_name_dialog;
    }

    @Override
    public void bindView(View v) {
        etAlbumName = v.findViewById(R.id.et_album_name);
        btnConfirm = v.findViewById(R.id.btn_confirm);
        // Stays disabled until the field holds text; the onTextChanged watcher keeps it in step
        // with the field.
        btnConfirm.setEnabled(false);

        /*关闭按钮的点击事件*/
        v.findViewById(R.id.album_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                etAlbumName.setText("");
            }
        });

        /*下一步的点击事件*/
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCreateAlbumClick != null) {
                    // The name is read before the field is cleared, so the callback gets the
                    // entered text; clearing then disables the button again through the watcher.
                    onCreateAlbumClick.onNextClick(etAlbumName.getText().toString());
                }
                etAlbumName.setText("");
                dismiss();
            }
        });

        /*文本改变监听*/
        etAlbumName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (etAlbumName.getText().toString().length() == 0) {
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //有没有名字
        if (getArguments() != null) {
            // The value is cast to String, so the "name" argument must hold a string; a null or
            // empty name leaves the field blank.
            String name = (String) getArguments().get("name");
            if (!TextUtils.isEmpty(name)) {
                etAlbumName.setText(name);
            }
        }

    }

    /*回显名字*/
    public void setName(String nameStr) {
        // Before bindView runs the field is null and this call does nothing, so the "name"
        // argument is the way to prefill before the dialog is shown.
        if (etAlbumName != null) {
            etAlbumName.setText(nameStr);
        }
    }

    /*dialog关闭时的监听*/
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public interface onCreateAlbumClick {
        void onNextClick(String name);
    }
}
