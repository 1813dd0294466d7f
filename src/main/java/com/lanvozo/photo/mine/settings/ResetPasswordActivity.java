/*
 * Change-password screen with three masked fields (old, new, confirm), each with an eye toggle
 * that appears only once its field has text. Every keystroke reapplies that field's mask, keeps
 * the cursor at the end and recolours the save button from the lenient judgePassword(false).
 * Pressing save runs the strict judgePassword(true), which toasts the first failing rule, and only
 * on success passes the new and old passwords to SystemSettingsPresenter. Results arrive through
 * the SettingsView callbacks: resetPasswordSuccess toasts and empties the fields, and showNetError
 * toasts the message.
 */
package com.lanvozo.photo.mine.settings;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.UpdateAppResponse;
import com.lanvozo.photo.R;

/*
 * 菜单-修改密码
 * */
public class ResetPasswordActivity extends NewBaseMvpActivity<SettingsContract.SettingsView, SystemSettingsMode, SystemSettingsPresenter>
        implements SettingsContract.SettingsView {
    private EditText et_old_password;
    private EditText et_new_password;
    private EditText et_confirm_new_password;
    private ImageView img_old_vis;
    private ImageView img_new_vis;
    private ImageView img_confirm_new_vis;
    /**
     * Per-field reveal flags; all start false, so every field is masked until its toggle is
     * tapped.
     */
    private boolean showOldPassword = false;
    private boolean showNewPassword = false;
    private boolean showConfirmNewPassword = false;

    private Button btn_save;

    @Override
    public void showNetError(String msg) {
        // A null or empty message falls back to a generic error toast.
        showToast(TextUtils.isEmpty(msg) ? "未知错误，请联系管理员" : msg);
    }

    /**
     * Required by SettingsView; this screen does nothing with version results.
     */
    @Override
    public void getAppVersionSuccess(UpdateAppResponse updateAppResponse) {

    }

    @Override
    public void resetPasswordSuccess() {
        showToast("修改密码成功");
        // Emptying the fields fires each TextWatcher, which hides the eye toggles and turns the
        // save button back to grey.
        clearPassword();

    }

    @Override
    public void logoutSuccess() {

    }

    @Override
    protected SystemSettingsPresenter createPresenter() {
        return new SystemSettingsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "", getColorInt(R.color.white));

    }

    @Override
    protected void initView() {
        // Each init binds its field and hides its toggle. judgePassword and setBackgroundForButton
        // read all three fields and btn_save, so text changes are handled only once all four inits
        // have run.
        super.initView();

        //原密码
        initOldPassword();
        //新密码
        initNewPassword();
        //再次输入密码
        initConfirmNew();
        //保存
        initSaveBtn();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    private void initSaveBtn() {
        btn_save = findViewById(R.id.btn_save);
        preventRepeatedClick(btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strict validation with toasts; on any failure nothing is sent.
                if (judgePassword(true)) {
                    save();
                }
            }
        });
    }


    private void save() {

        String newPassword = et_new_password.getText().toString();
        String oldPassword = et_old_password.getText().toString();
        // The presenter takes the new password first and the old one second.
        presenter.resetPassword(newPassword, oldPassword);

    }

    private void clearPassword() {
        et_new_password.setText("");
        et_old_password.setText("");
        et_confirm_new_password.setText("");

    }

    /**
     * Checks run in a fixed order and stop at the first failure: old, new, then confirm must be
     * non-empty. With isNeedToastTip false the method returns true at that point. The watchers
     * therefore light the save button as soon as all three fields have text, even if later rules
     * would fail.
     */
    private boolean judgePassword(boolean isNeedToastTip) {
        String oldPassword = et_old_password.getText().toString();
        String newPassword = et_new_password.getText().toString();
        String confirmNewPassword = et_confirm_new_password.getText().toString();

        if (TextUtils.isEmpty(oldPassword)) {
            if (isNeedToastTip) {
                showToast("原密码不能为空!");
            }
            return false;
        } else if (TextUtils.isEmpty(newPassword)) {
            if (isNeedToastTip) {
                showToast("新密码不能为空!");
            }
            return false;
        } else if (TextUtils.isEmpty(confirmNewPassword)) {
            if (isNeedToastTip) {
                showToast("确认新密码不能为空!");
            }
            return false;
        }
        if (!isNeedToastTip) {
            return true;
        }

        // Strict rules, each with its own toast. New, then old, must be at least 6 characters; old
        // and new must differ; confirm must equal new. Example: old "abc123" and new "abc123" pass
        // the length test but fail as identical. A new password of "12345" fails the length test
        // first.
        if (newPassword.length() < 6) {
            if (isNeedToastTip) {
                showToast("密码长度至少大于6!");
            }
            return false;
        } else if (oldPassword.length() < 6) {
            if (isNeedToastTip) {
                showToast("密码长度至少大于6!");
            }
            return false;
        } else if (oldPassword.equals(newPassword)) {
            showToast("新旧密码不能相同!");
            return false;
        } else if (!newPassword.equals(confirmNewPassword)) {
            showToast("两次输入密码不一致!");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Resets to the grey look on every call and switches to the blue gradient with white text only
     * when isRight, so the button always reflects the latest check.
     */
    private void setBackgroundForButton(boolean isRight) {
        btn_save.setBackground(getDrawableResource(R.drawable.bg_radius23_color_eeeeee));
        btn_save.setTextColor(getColorInt(R.color.color_999999));
        if (isRight) {
            btn_save.setBackground(getDrawableResource(R.drawable.bg_radius23_color_4dc9fa_007aff));
            btn_save.setTextColor(getColorInt(R.color.white));
        }
    }

    private void initConfirmNew() {
        et_confirm_new_password = findViewById(R.id.et_confirm_new_password);
        img_confirm_new_vis = findViewById(R.id.img_confirm_new_vis);
        img_confirm_new_vis.setVisibility(View.GONE);
        et_confirm_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reapplies the mask state because the toggle starts hidden and must appear once
                // text exists. The cursor is then moved back to the end of the text, and the
                // button is recoloured from the lenient check.
                setPasswordEdVisibility(showConfirmNewPassword, et_confirm_new_password, img_confirm_new_vis);
                et_confirm_new_password.setSelection(s.length());
                setBackgroundForButton(judgePassword(false));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        img_confirm_new_vis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the reveal flag and applies it at once. With an empty field the toggle
                // stays hidden and the mask is left as it was.
                showConfirmNewPassword = !showConfirmNewPassword;
                setPasswordEdVisibility(showConfirmNewPassword, et_confirm_new_password, img_confirm_new_vis);

            }
        });
    }

    private void initNewPassword() {
        et_new_password = findViewById(R.id.et_new_password);
        img_new_vis = findViewById(R.id.img_new_vis);
        img_new_vis.setVisibility(View.GONE);
        et_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setPasswordEdVisibility(showNewPassword, et_new_password, img_new_vis);
                et_new_password.setSelection(s.length());
                setBackgroundForButton(judgePassword(false));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        img_new_vis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNewPassword = !showNewPassword;
                setPasswordEdVisibility(showNewPassword, et_new_password, img_new_vis);

            }
        });
    }

    private void initOldPassword() {
        et_old_password = findViewById(R.id.et_old_password);
        img_old_vis = findViewById(R.id.img_old_vis);
        img_old_vis.setVisibility(View.GONE);
        et_old_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setPasswordEdVisibility(showOldPassword, et_old_password, img_old_vis);
                et_old_password.setSelection(s.length());
                setBackgroundForButton(judgePassword(false));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        img_old_vis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOldPassword = !showOldPassword;
                setPasswordEdVisibility(showOldPassword, et_old_password, img_old_vis);
            }
        });
    }

    /**
     * Empty text hides the toggle and leaves the transformation unchanged. Otherwise the toggle is
     * shown with the open or closed eye icon, and the field shows plain text
     * (HideReturnsTransformationMethod) or dots (PasswordTransformationMethod) to match
     * isVisibility.
     */
    private void setPasswordEdVisibility(boolean isVisibility, EditText et_password, ImageView img_vis) {
        if (TextUtils.isEmpty(et_password.getText().toString())) {
            img_vis.setVisibility(View.GONE);
        } else {
            img_vis.setVisibility(View.VISIBLE);
            if (isVisibility) {
                img_vis.setImageDrawable(getDrawableResource(R.drawable.icon_password_visiable));
                et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                img_vis.setImageDrawable(getDrawableResource(R.drawable.icon_password_invisable));

                et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }
}
