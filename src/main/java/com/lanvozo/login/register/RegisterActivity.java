/*
 * Runs the sign-up screen: the user enters a phone number, requests an SMS code, types a password
 * twice and ticks the agreement, and the screen hands the data to RegisterPresenter. Every text
 * change or agreement tap reruns setRegisterButtonState to recolor the register button. The click
 * itself always goes through verifyAll, which shows a toast for the first failing check. A
 * 60-second CountDownTimer, tracked by startCountDown and count, blocks repeat code requests and
 * drives the label of tv_get_verify_code. On success the presenter calls onRegisterSuccess, which
 * returns the phone and password to the caller and closes the screen.
 */
package com.lanvozo.login.register;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvozo.login.R;
import com.lanvozo.login.agreement.AgreementActivity;
import com.lanvozo.login.agreement.PrivacyActivity;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.moudle_base.utils.MD5Utils;
import com.lanvozo.moudle_base.utils.StringUtils;

public class RegisterActivity
        extends NewBaseMvpActivity<RegisterContract.RegisterView, RegisterMode, RegisterPresenter>
        implements RegisterContract.RegisterView {

    // 协议页面返回回调
    private static final int AGREEMENT_REQUEST_CODE = 12301;
    // 注册返回回调
    private static final int REGISTER_REQUEST_CODE = 12302;

    private TextView tv_agreement, tv_has_account, tv_privacy;
    private LinearLayout ll_agreement, ll_clear_phone, ll_visibility_password
            , ll_visibility_password1;
    private TextView tv_get_verify_code;
    private ImageView img_reset_pass_eyes, img_reset_pass_eyes1;
    /**
     * True from the moment a code is requested until the timer finishes; it blocks new requests
     * and decides whether setVerifyGetTextTips may change the label text at all.
     */
    private boolean startCountDown = false;
    /**
     * Seconds left in the countdown; it also sets the timer length (count * 1000 ms), so it must
     * be back at 60 before each new start, which onFinish does.
     */
    private int count = 60;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    // 输入框控件
    private EditText et_register_input_phone, et_register_verify_code,
            et_register_password, et_register_password_again;

    private Button btn_register;
    /**
     * Plain-text toggle for the repeated-password field, et_register_password_again, shown through
     * img_reset_pass_eyes; starts masked.
     */
    private boolean passwordVisibility = false;
    /**
     * Same toggle for the first password field, et_register_password, shown through
     * img_reset_pass_eyes1.
     */
    private boolean passwordVisibility1 = false;
    /**
     * Only mirrors agreementChecked; it is made non-clickable in initBottom so that the flag alone
     * decides the agreement state.
     */
    private CheckBox cb_agreement;

    // 本页面是否同意了条款的标识
    private boolean agreementChecked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "", getColorInt(R.color.black), R.drawable.icon_black_back);
    }

    /**
     * Sends nothing unless verifyAll passes; the presenter gets the phone, the MD5 hash of the
     * first password field (never the plain text) and the code as typed.
     */
    private void register() {
        // 注册逻辑
        if (verifyAll()) {
            presenter.register(et_register_input_phone.getText().toString(),
                    MD5Utils.md5(et_register_password.getText().toString()),
                    et_register_verify_code.getText().toString());
        }
    }

    /**
     * The caller checks the number before this runs; the 1 is passed through unchanged as the
     * request type.
     */
    private void getVerifyCode() {
        presenter.getVerifyCode(et_register_input_phone.getText().toString(), 1);
    }

    @Override
    protected void initView() {
        super.initView();
        // Order matters: initFunButton finds tv_get_verify_code before initInputEditText ends by
        // calling setVerifyGetTextTips on it, and btn_register is found before any keystroke or
        // agreement tap can call setRegisterButtonState.
        initFunButton();
        initInputEditText();
        initRegisterButton();
        initBottom();
    }

    private void initBottom() {
        cb_agreement = findViewById(R.id.cb_agreement);
        ll_agreement = findViewById(R.id.ll_agreement);
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_has_account = findViewById(R.id.tv_has_account);
        tv_privacy = findViewById(R.id.tv_privacy);
        ll_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, syncs the box to it, and recolors the register button, since the
                // agreement is one of the button's conditions.
                if (agreementChecked) {
                    agreementChecked = false;
                } else {
                    agreementChecked = true;
                }
                cb_agreement.setChecked(agreementChecked);
                setRegisterButtonState();
            }
        });
        // Starts unchecked, so each new instance of the screen needs a fresh opt-in.
        cb_agreement.setChecked(agreementChecked);
        // With clicks off, the box cannot toggle itself and so cannot drift away from
        // agreementChecked.
        cb_agreement.setClickable(false);
        preventRepeatedClick(tv_agreement,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpForResult(getJumpIntent(AgreementActivity.class), AGREEMENT_REQUEST_CODE);
            }
        });
        preventRepeatedClick(tv_privacy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpForResult(getJumpIntent(PrivacyActivity.class), AGREEMENT_REQUEST_CODE);
            }
        });
        preventRepeatedClick(tv_has_account, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without setting a result, going back to whatever opened it.
                finish();
            }
        });
    }

    private void initRegisterButton() {
        // 初始化注册按钮
        btn_register = findViewById(R.id.btn_register);
        // The button is never disabled; every click calls register(), and verifyAll decides
        // whether anything is sent.
        preventRepeatedClick(btn_register, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 按钮点击事件
                register();
            }
        });
    }

    /**
     * Purely visual: resets to the grey style first, then returns at the first failing check, so
     * only a form that passes every check here ends in the blue style. It does not compare the two
     * passwords or test the 6 to 12 length, which verifyAll does at click time, so a blue button
     * can still end in a toast.
     */
    private void setRegisterButtonState() {
        // 设置注册按钮的状态
        btn_register.setBackground(getDrawableResource(R.drawable.bg_radius23_color_eeeeee));
        btn_register.setTextColor(getColorInt(R.color.color999999));
        // 最先判断是否输入了手机号
        String phone = et_register_input_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // 判断手机号码合法性
        if (!StringUtils.verifyNumber(phone)) {
            return;
        }
        // 判断验证码是否合法
        if (!StringUtils.verifyVerifyCode(et_register_verify_code.getText().toString())) {
            return;
        }
        // 判断密码是否合法
        if (!StringUtils.verifyPassword(et_register_password.getText().toString())) {
            return;
        }
        // 判断再次输入的密码是否合法
        if (!StringUtils.verifyPassword(et_register_password_again.getText().toString())) {
            return;
        }
        // 判断是否勾选了协议
        if (!agreementChecked) {
            return;
        }

        // 以上所有的验证工作完成后，设置注册按钮可以点击
        btn_register.setBackground(getDrawableResource(R.drawable.bg_radius23_color_4dc9fa_007aff));
        btn_register.setTextColor(getColorInt(R.color.white));
    }

    /**
     * Same order as setRegisterButtonState plus the length bounds and the match test, stopping at
     * the first failure with one toast. Example: password "abc12345" and repeat "abc12346", if
     * both pass verifyPassword, have length 8, inside 6 to 12, so the equality test fails and the
     * mismatch toast shows.
     */
    private boolean verifyAll() {
        // 注册前校验逻辑
        // 判断手机号格式
        if (!judgePhoneLegitimacy(true)) {
            // Passing true makes judgePhoneLegitimacy show its own toast, so none is needed here.
            return false;
        }
        // 判断验证码
        if (!StringUtils.verifyVerifyCode(et_register_verify_code.getText().toString())) {
            showToast("请输入正确的验证码!");
            return false;
        }
        // 判断密码格式
        if (!StringUtils.verifyPassword(et_register_password.getText().toString())) {
            showToast("请输入正确格式的密码!");
            return false;
        }
        // 判断再次输入的密码格式
        if (!StringUtils.verifyPassword(et_register_password_again.getText().toString())) {
            showToast("请输入正确格式的密码!");
            return false;
        }
        // Length bounds are checked on the first field only; the repeat must equal it below, so it
        // is held to the same bounds.
        if (et_register_password.getText().toString().length() < 6) {
            showToast("密码长度最少6位!");
            return false;
        }
        if (et_register_password.getText().toString().length() > 12) {
            showToast("密码不能大于12位!");
            return false;
        }
        // 判断两次输入密码是否一致
        if (!et_register_password_again.getText().toString()
                .equals(et_register_password.getText().toString())) {
            showToast("两次输入密码不一致!");
            return false;
        }
        // 判断是否勾选了用户协议
        if (!agreementChecked) {
            showToast("仔细阅读用户协议并同意后才能继续注册!");
            return false;
        }
        return true;
    }


    private void initFunButton() {
        // 初始化所有的功能按钮
        ll_clear_phone = findViewById(R.id.ll_clear_phone);
        ll_visibility_password = findViewById(R.id.ll_visibility_password);
        ll_visibility_password1 = findViewById(R.id.ll_visibility_password1);
        img_reset_pass_eyes = findViewById(R.id.img_reset_pass_eyes);
        tv_get_verify_code = findViewById(R.id.tv_get_verify_code);
        img_reset_pass_eyes1 = findViewById(R.id.img_reset_pass_eyes1);
        // 清除手机号
        preventRepeatedClick(ll_clear_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清除输入框中的内容
                et_register_input_phone.setText("");
                // setText("") also fires the phone watcher, which recolors the register button and
                // the code label for the now empty number.
                setClearPhoneVis(false);
            }
        });
        // 显示输入的密码
        ll_visibility_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The eye row and img_reset_pass_eyes flip this same flag, so the icon and the
                // repeat field's masking stay in step whichever is tapped.
                passwordVisibility = !passwordVisibility;
                setEysImageRes();
                setVisibilityPassword();
            }
        });
        // 显示输入的密码
        ll_visibility_password1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pairing for the first field: ll_visibility_password1 and
                // img_reset_pass_eyes1 share passwordVisibility1.
                passwordVisibility1 = !passwordVisibility1;
                setEysImageRes1();
                setVisibilityPassword1();
            }
        });
        preventRepeatedClick(tv_get_verify_code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while a countdown runs are ignored.
                if (!startCountDown) {
                    if (judgePhoneLegitimacy(true)) {
                        // Set before the timer starts because setVerifyGetTextTips only writes the
                        // countdown text while this is true. The countdown starts before the
                        // request and does not wait for its result, so a failed request still
                        // locks the label for 60 seconds.
                        startCountDown = true;
                        startCountdown();
                        getVerifyCode();
                    }
                }
            }
        });
        img_reset_pass_eyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordVisibility = !passwordVisibility;
                setEysImageRes();
                setVisibilityPassword();
            }
        });
        img_reset_pass_eyes1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordVisibility1 = !passwordVisibility1;
                setEysImageRes1();
                setVisibilityPassword1();
            }
        });
    }

    private void setEysImageRes() {
        if (passwordVisibility) {
            img_reset_pass_eyes.setImageDrawable(getDrawableResource(R.drawable.icon_password_visiable));
        } else {
            img_reset_pass_eyes.setImageDrawable(getDrawableResource(R.drawable.icon_password_invisable));
        }
    }

    private void setEysImageRes1() {
        if (passwordVisibility1) {
            img_reset_pass_eyes1.setImageDrawable(getDrawableResource(R.drawable.icon_password_visiable));
        } else {
            img_reset_pass_eyes1.setImageDrawable(getDrawableResource(R.drawable.icon_password_invisable));
        }
    }

    /**
     * Runs for count seconds, ticking every second. Each tick decrements count before showing it,
     * so the first label reads 59秒后可重新获取, then 58, and so on.
     */
    private void startCountdown() {
        countDownTimer = new CountDownTimer(count * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                count--;
                setVerifyGetTextTips(count + "秒后可重新获取");
            }

            @Override
            public void onFinish() {
                // 将计数器置60
                setVerifyGetTextTips("重新获取验证码");
                count = 60;
                // Cleared only after the label update: with the flag already false,
                // setVerifyGetTextTips would ignore the text and keep the last countdown label.
                startCountDown = false;
            }
        }.start();
    }

    // 判断手机号的合法性
    private boolean judgePhoneLegitimacy(boolean toast) {
        // toast is false for the silent checks that color the code label, and true when the user
        // acts by requesting a code or registering.
        String phone = et_register_input_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            if (toast)
                showToast("手机号不能为空!");
            return false;
        }
        if (!StringUtils.verifyNumber(phone)) {
            if (toast)
                showToast("请输入正确的手机号码!");
            return false;
        }
        return true;
    }

    /**
     * The tips text is used only while a countdown runs; otherwise only the color changes, blue
     * for a valid number and grey for an invalid one. During a countdown an invalid number
     * replaces the text with 获取验证码 in grey on every tick, until the number is valid again. Typing
     * mid-countdown passes 获取验证码, which stays until the next tick, about a second later, rewrites
     * it.
     */
    private void setVerifyGetTextTips(String tips) {
        if (startCountDown) {
            tv_get_verify_code.setText(tips);
            if (judgePhoneLegitimacy(false))
                tv_get_verify_code.setTextColor(getColorInt(R.color.color_007AFF));
            else {
                tv_get_verify_code.setText("获取验证码");
                tv_get_verify_code.setTextColor(getColorInt(R.color.color999999));
            }
        } else {
            if (judgePhoneLegitimacy(false))
                tv_get_verify_code.setTextColor(getColorInt(R.color.color_007AFF));
            else
                tv_get_verify_code.setTextColor(getColorInt(R.color.color999999));
        }
    }

    /**
     * 设置输入的密码可见
     */
    private void setVisibilityPassword() {
        // 一开始直接输入的是不可见的
        if (passwordVisibility) {
            //可见显示
            et_register_password_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //不可见显示
            et_register_password_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Acts on et_register_password, the first field, while setVisibilityPassword acts on the
     * repeat field.
     */
    private void setVisibilityPassword1() {
        // 一开始直接输入的是不可见的
        if (passwordVisibility1) {
            //可见显示
            et_register_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //不可见显示
            et_register_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Each watcher forces the cursor to the end and reruns setRegisterButtonState, so the button
     * color follows every keystroke in all four fields.
     */
    private void initInputEditText() {
        et_register_input_phone = findViewById(R.id.et_register_input_phone);
        et_register_verify_code = findViewById(R.id.et_register_verify_code);
        et_register_password = findViewById(R.id.et_register_password);
        et_register_password_again = findViewById(R.id.et_register_password_again);
        // 手机号码
        et_register_input_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = et_register_input_phone.getText().toString();
                // The clear button is shown only while the number is non-empty.
                setClearPhoneVis(!TextUtils.isEmpty(phone));
                if (!TextUtils.isEmpty(phone)) {
                    // Edits made in the middle of the number still leave the cursor at its end.
                    et_register_input_phone.setSelection(phone.length());
                }
                setRegisterButtonState();
                // Recolors the code label for the new number; during a countdown this also sets
                // the text, see setVerifyGetTextTips.
                setVerifyGetTextTips("获取验证码");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 验证码
        et_register_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String code = et_register_verify_code.getText().toString();
                et_register_verify_code.setSelection(code.length());
                setRegisterButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 密码本身
        et_register_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String password = et_register_password.getText().toString();
                et_register_password.setSelection(password.length());
                setRegisterButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 再次输入的密码
        et_register_password_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String password = et_register_password_again.getText().toString();
                et_register_password_again.setSelection(password.length());
                setRegisterButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // An eye row is shown only while its field has focus: ll_visibility_password follows the
        // repeat field, ll_visibility_password1 the first field.
        et_register_password_again.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setEysVis(hasFocus);
            }
        });

        et_register_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setEysVis1(hasFocus);
            }
        });

        // Only the repeat field gets an explicit starting mask here; the label starts grey because
        // the phone field is still empty.
        setVisibilityPassword();
        setVerifyGetTextTips("获取验证码");
    }

    private void setEysVis(boolean vis) {
        if (vis) {
            ll_visibility_password.setVisibility(View.VISIBLE);
        } else {
            ll_visibility_password.setVisibility(View.GONE);
        }
    }

    private void setEysVis1(boolean vis) {
        if (vis) {
            ll_visibility_password1.setVisibility(View.VISIBLE);
        } else {
            ll_visibility_password1.setVisibility(View.GONE);
        }
    }

    private void setClearPhoneVis(boolean vis) {
        setVisibility(ll_clear_phone, vis);
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no layout space.
     */
    private void setVisibility(View view, boolean vis) {
        if (vis) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNetError(String msg) {
        // Receives the failure message from either presenter request.
        showToast(msg);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Stops ticks that would otherwise keep writing to tv_get_verify_code after the screen
            // is destroyed.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onGetVerifyCodeSuccess() {
        // Only a toast; the countdown already started when the request was sent.
        showToast("请等待验证码发送至您的手机");
    }

    @Override
    public void onRegisterSuccess() {
        // Returns the phone and the password as typed (not its MD5 hash) under the keys phone and
        // password, with 12302 as the result code, then closes this screen through AppManager.
        Intent intent = new Intent();
        intent.putExtra("phone", et_register_input_phone.getText().toString());
        intent.putExtra("password", et_register_password.getText().toString());
        setResult(REGISTER_REQUEST_CODE, intent);
        AppManager.getAppManager().finishActivity(this);
    }
}
