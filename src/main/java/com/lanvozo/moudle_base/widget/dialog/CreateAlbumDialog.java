/*
 * Asks for an album name in a bottom dialog and reports the choice through the onCreateAlbumClick
 * callback. A preset name from setName is written when the view binds. onResume then fills the
 * field with that preset or, when none is set, a default name built from the current time. The OK
 * button is enabled only while the field holds text. OK passes that text to onNextClick before
 * clearing the field and dismissing.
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
import com.lanvozo.moudle_base.utils.DateUtil;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class CreateAlbumDialog extends BaseBottomDialog {
    private EditText name;
    private Button ok;
    private Button back;
    private onCreateAlbumClick onCreateAlbumClick;
    /**
     * Preset name; left empty, it makes onResume generate the time-based default.
     */
    private String nameStr="";

    public void setOnCreateAlbumClick(CreateAlbumDialog.onCreateAlbumClick onCreateAlbumClick) {
        this.onCreateAlbumClick = onCreateAlbumClick;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.album_create_dialog;
    }
    @Override
    public void bindView(View view) {
        name = (EditText) view.findViewById(R.id.album_name);
        ok = (Button) view.findViewById(R.id.album_ok);
        back = (Button) view.findViewById(R.id.album_back);
        name.setText(nameStr);
        // Matches OK's state to the preset before any typing; the watcher below keeps it in step
        // afterwards.
        ok.setEnabled(!TextUtils.isEmpty(nameStr));
        view.findViewById(R.id.album_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateAlbumDialog.this.dismiss();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back reports to the callback before dismissing, while the close icon only
                // dismisses.
                if (onCreateAlbumClick != null) {
                    onCreateAlbumClick.onBackClick();
                }
                CreateAlbumDialog.this.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCreateAlbumClick != null) {
                    onCreateAlbumClick.onNextClick(name.getText().toString());
                }
                // Cleared only after the callback has read the text.
                name.setText("");
                CreateAlbumDialog.this.dismiss();
            }
        });
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even a single space, enables OK.
                ok.setEnabled(s.toString().length() != 0);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        if(name!=null){
            // The name field is non-null only after binding, so this text replaces what bindView
            // wrote. setText also fires the watcher, so OK is enabled for the default name. The
            // cursor is then placed at the end for editing.
            String text = TextUtils.isEmpty(nameStr) ? "微相册 ".concat(DateUtil.getTime(System.currentTimeMillis())) : nameStr;
            name.setText(text);
            name.setSelection(text.length());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Can be called before or after the view exists. Before binding, the value is stored and
     * picked up later by bindView and onResume.
     */
    public void setName(String string){
        nameStr = string;
        if(name!=null){
            name.setText(nameStr);
        }
    }


    public interface onCreateAlbumClick {
        public void onNextClick(String conntent);

        public void onBackClick();
    }
}
