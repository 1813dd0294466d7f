/*
 * Screen for editing a user name. It reads the current name from the userName intent extra and
 * lets the user edit it, with a live n/30 counter and a clear icon. On save it returns the text in
 * a userName result extra and closes. It creates no presenter and makes no requests of its own.
 */
package com.lanvozo.photo.mine.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.photo.R;

public class UserNameEditActivity extends NewBaseMvpActivity {
    /**
     * Passed as the result code on save, so the calling screen has to match 0xA4 when it handles
     * the result.
     */
    private static final int CODE_USER_NAME_REQUEST = 0xA4;
    private EditText et_user_name;
    private TextView tv_name_count;
    private ImageView img_delete;
    private Button btn_save;
    /**
     * Read by initView to prefill the field, so it relies on initIntent having run first; an empty
     * value leaves the field as the layout defines it.
     */
    public String userName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "用户名", getColorInt(R.color.black));
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        userName = getIntentStringExtra("userName");
    }

    @Override
    protected void initView() {
        super.initView();
        et_user_name = findViewById(R.id.et_user_name);
        img_delete = findViewById(R.id.img_delete);
        tv_name_count = findViewById(R.id.tv_name_count);
        btn_save = findViewById(R.id.btn_save);

        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates on every change: typing abc shows 3/30. The clear icon is visible only
                // while the field is non-empty.
                tv_name_count.setText(s.length() + "/30");
                if (s.length() > 0) {
                    setDeleteVis(true);
                } else {
                    setDeleteVis(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        preventRepeatedClick(img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above, which resets the counter to 0/30 and
                // hides this icon.
                et_user_name.setText("");
            }
        });
        preventRepeatedClick(btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text goes back exactly as typed, including an empty string or surrounding
                // spaces; nothing is trimmed or checked here.
                String name = et_user_name.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("userName", name);
                setResult(CODE_USER_NAME_REQUEST, intent);
                AppManager.getAppManager().finishActivity();
            }
        });
        // The prefill runs after the watcher is attached, so the counter and clear icon match the
        // incoming name. With no name, both keep their layout state.
        if (!TextUtils.isEmpty(userName)) {
            et_user_name.setText(userName);
        }
    }

    private void setDeleteVis(boolean isVis) {
        if (isVis) {
            img_delete.setVisibility(View.VISIBLE);
        } else {
            img_delete.setVisibility(View.GONE);
        }
    }

    @Override
    protected NewBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_name_edit;
    }

    @Override
    public void showNetError(String msg) {

    }
}
