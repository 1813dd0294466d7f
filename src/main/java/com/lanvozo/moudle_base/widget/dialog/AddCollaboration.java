/*
 * Bottom-sheet dialog that collects one line of text and passes it to a
 * CreateAlbumDialog.onCreateAlbumClick callback. bindView calls initView before initListener, and
 * the listeners rely on the fields that initView sets. The ok button starts disabled, and a text
 * watcher enables it only while the field is non-empty. Each exit path (close, back, ok) clears
 * the field, so the next show starts blank.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanvozo.moudle_base.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class AddCollaboration extends BaseBottomDialog {

    private Button ok;

    private Button back;

    private EditText name;

    /**
     * Optional; every use checks it for null, so the dialog still closes normally without a
     * callback.
     */
    private CreateAlbumDialog.onCreateAlbumClick onCreateAlbumClick;

    /**
     * 创建相册dialog点击事件
     *
     * @param onCreateAlbumClick
     */
    public void setOnCreateAlbumClick(CreateAlbumDialog.onCreateAlbumClick onCreateAlbumClick) {
        this.onCreateAlbumClick = onCreateAlbumClick;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.album_add_collaboration;
    }

    @Override
    public void bindView(View v) {
        initView(v);
        initListener(v);

    }

    public void initView(View v) {
        name = v.findViewById(R.id.album_name);
        ok = v.findViewById(R.id.album_ok);
        back = v.findViewById(R.id.album_back);
        // Disabled at first because the field starts empty; the watcher in initListener switches
        // it after each edit.
        ok.setEnabled(false);
    }

    public void initListener(View v) {

        v.findViewById(R.id.album_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                name.setText("");
                dismiss();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                name.setText("");
                dismiss();
                if (onCreateAlbumClick != null) {
                    onCreateAlbumClick.onBackClick();
                }
            }
        });

        /**
         * ok的点击事件
         */
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read after dismiss but before it is cleared, so the callback
                // receives the typed name rather than an empty string.
                dismiss();
                if (onCreateAlbumClick != null) {
                    onCreateAlbumClick.onNextClick(name.getText().toString());
                }
                name.setText("");
            }
        });
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any content, even a single space, enables ok; only an empty field keeps it
                // disabled.
                if (editable.toString().length() == 0) {
                    ok.setEnabled(false);
                } else {
                    ok.setEnabled(true);
                }
            }
        });
    }
}
