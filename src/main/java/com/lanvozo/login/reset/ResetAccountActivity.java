/*
 * Resets an account password by phone: the user enters a phone number, requests an SMS code, types
 * the code and the new password twice, then submits. Text watchers restyle the submit button and
 * the code link on every edit. The code link starts a 60-second countdown that blocks repeat
 * requests. Taps run local checks before any presenter call, and the presenter reports back
 * through showNetError, onGetVerifyCodeSuccess and onResetPasswordSuccess. On success the phone
 * and new password go back to the calling screen and this one closes.
 */
package com.lanvozo.login.reset;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvozo.login.R;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetVerifyCodeResponse;
import com.lanvozo.moudle_base.bean.ResetPasswordResponse;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.moudle_base.utils.StringUtils;
import com.lanvozo.moudle_base.utils.ToastUtil;

/**
 * View side of the reset flow; it makes no network calls itself and reaches the server only
 * through the presenter field, in resetPassword and getVerifyCode.
 */
public class ResetAccountActivity extends NewBaseMvpActivity<ResetAccountContract.ResetAccountView, ResetAccountMode, ResetAccountPresenter>
        implements ResetAccountContract.ResetAccountView{
    private EditText et_reset_input_phone;
    private EditText et_reset_verify_code;
    private EditText et_reset_password;
    private EditText et_reset_password_again;
    private ImageView img_reset_pass_eyes;
    private ImageView img_reset_pass_eyes1;
    private TextView tv_get_verify_code;
    private Button btn_reset;
    private TextView tv_verify_code_error;

    /**
     * Seconds left on the code countdown; it starts at 60, drops by one per tick and is set back
     * to 60 when the timer finishes.
     */
    private int countDown = 60;
    /**
     * True from a successful code-link tap until the countdown finishes; it blocks new code
     * requests and makes setVerifyGetTextTips show the countdown text.
     */
    private boolean startCountdown = false;
    /**
     * Plain-text flag for the confirmation field, toggled by img_reset_pass_eyes;
     * passwordVisibility1 does the same for the first password field through img_reset_pass_eyes1.
     */
    private boolean passwordVisibility = false;
    private boolean passwordVisibility1 = false;
    private LinearLayout ll_visibility_password;
    private LinearLayout ll_visibility_password1;
    private LinearLayout ll_clear_phone;
    /**
     * Held only so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    /**
     * Passed to setResult as the result code, so the caller sees 12303 as its resultCode.
     */
    private static final int RESET_ACCOUNT_REQUEST_CODE = 12303;//修改密码请求码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "", getColorInt(R.color.black), R.drawable.icon_black_back);

    }

    @Override
    protected void initView() {
        super.initView();
        initInputEdit();
        initBottomButton();
    }

    private void initBottomButton() {
        btn_reset = (Button) findViewById(R.id.btn_reset);

        // No code here disables the button, so a tap on the grey button still reaches
        // resetPassword and runs its checks.
        preventRepeatedClick(btn_reset, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
            }
        });
    }

    private void resetPassword() {
        // A failed check has already shown its toast and moved focus, so nothing is sent.
        if(!judgeLegitimacy()){
            return;
        }
        String phone = et_reset_input_phone.getText().toString();
        String password = et_reset_password.getText().toString();
        String passwordAgain = et_reset_password_again.getText().toString();
        String verifyCode = et_reset_verify_code.getText().toString();
        // Plain passwords go to the presenter, which hashes both before building the request.
        presenter.resetPassword(password,passwordAgain,phone,verifyCode);
    }

    /**
     * Sends whatever is in the phone field; the only caller checks it with judgePhoneLegitimacy
     * first.
     */
    private void getVerifyCode() {
        String phone = et_reset_input_phone.getText().toString();
        presenter.getVerifyCode(phone,2);
    }

    /**
     * Checks run in order (phone, first password, confirmation, then equality) and stop at the
     * first failure, so only one toast shows; two passwords that each pass
     * StringUtils.verifyPassword but differ fail only at the equality test.
     */
    private boolean judgeLegitimacy() {
        if(!judgePhoneLegitimacy(true)){
            return false;
        }
        if(!judgePassword(et_reset_password)){
            return false;
        }
        if(!judgePassword(et_reset_password_again)){
            return false;
        }
        if(!et_reset_password.getText().toString().equals(et_reset_password_again.getText().toString())){
            showToast("两次输入的密码不一样!");
            return false;
        }
        return true;
    }

    /**
     * Empty text and text failing StringUtils.verifyPassword each get their own toast, and focus
     * moves to the failing field.
     */
    private boolean judgePassword(EditText et_password){
        String password = et_password.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空!");
            et_password.requestFocus();
            return false;
        }
        if (!StringUtils.verifyPassword(password)) {
            showToast("请按规则设置密码!");
            et_password.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * show controls only the toast; with false it serves as a quiet test, which
     * setVerifyGetTextTips uses to choose colours.
     */
    private boolean judgePhoneLegitimacy(boolean show) {
        String phone =  et_reset_input_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            if(show)
                showToast("手机号不能为空!");
            et_reset_input_phone.requestFocus();
            return false;
        }
        if (!StringUtils.verifyNumber(phone)) {
            if(show)
                showToast("请输入正确的手机号码!");
            et_reset_input_phone.requestFocus();
            return false;
        }
        return true;
    }

    private void initInputEdit() {
        et_reset_input_phone = (EditText) findViewById(R.id.et_reset_input_phone);
        et_reset_verify_code = (EditText) findViewById(R.id.et_reset_verify_code);
        et_reset_password = (EditText) findViewById(R.id.et_reset_password);
        et_reset_password_again = (EditText) findViewById(R.id.et_reset_password_again);

        et_reset_input_phone = (EditText) findViewById(R.id.et_reset_input_phone);
        ll_visibility_password = (LinearLayout) findViewById(R.id.ll_visibility_password);
        ll_visibility_password1 = (LinearLayout) findViewById(R.id.ll_visibility_password1);
        img_reset_pass_eyes = (ImageView) findViewById(R.id.img_reset_pass_eyes);
        img_reset_pass_eyes1 = (ImageView) findViewById(R.id.img_reset_pass_eyes1);
        tv_get_verify_code = (TextView) findViewById(R.id.tv_get_verify_code);
        tv_verify_code_error = (TextView) findViewById(R.id.tv_verify_code_error);
        ll_clear_phone = (LinearLayout) findViewById(R.id.ll_clear_phone);


        // On each phone edit this shows the clear icon only when there is text, keeps the caret at
        // the end, restyles the submit button and recolours the code link.
        et_reset_input_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = et_reset_input_phone.getText().toString();
                setClearPhoneVis(!TextUtils.isEmpty(s1));
                if (!TextUtils.isEmpty(s1)){
                    et_reset_input_phone.setSelection(s1.length());
                }
                setResetButtonState();
                // Outside a countdown this only recolours the link; the text argument is used only
                // while counting.
                setVerifyGetTextTips("获取验证码");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_reset_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String code = et_reset_verify_code.getText().toString();
                // Any edit hides the wrong-code label that showNetError may have shown.
                tv_verify_code_error.setVisibility(View.GONE);
                et_reset_verify_code.setSelection(code.length());
                setResetButtonState();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_reset_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = et_reset_password.getText().toString();
                et_reset_password.setSelection(s1.length());
                setResetButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_reset_password_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = et_reset_password_again.getText().toString();
                et_reset_password_again.setSelection(s1.length());
                setResetButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The pairing crosses over: the confirmation field shows ll_visibility_password and the
        // first field shows ll_visibility_password1, matching how the eye icons act on the fields
        // below.
        et_reset_password_again.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setEysVis(hasFocus);
            }
        });

        et_reset_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setEysVis1(hasFocus);
            }
        });



        preventRepeatedClick(tv_get_verify_code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startCountdown blocks a second request while the timer runs; it is set before
                // startCountdown() so the first tick already takes the countdown branch of
                // setVerifyGetTextTips.
                if (!startCountdown && judgePhoneLegitimacy(true)) {
                    startCountdown = true;
                    startCountdown();

                    // The countdown starts before the request is sent, and a failed request does
                    // not stop it.
                    getVerifyCode();
                }
            }
        });

        preventRepeatedClick(ll_clear_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires the phone watcher as well, so the submit button and the code link
                // are restyled too.
                et_reset_input_phone.setText("");
                setClearPhoneVis(false);
            }
        });

        img_reset_pass_eyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips first so both the icon and the field's masking read the new
                // value.
                passwordVisibility = !passwordVisibility;
                setEysImageRes();
                changePasswordVis();
            }
        });

        img_reset_pass_eyes1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordVisibility1 = !passwordVisibility1;
                setEysImageRes1();
                changePasswordVis1();
            }
        });

        // Applies the starting mask only to the confirmation field, since passwordVisibility
        // starts false; the first field is not touched here.
        changePasswordVis();
        setVerifyGetTextTips("获取验证码");
    }

    /**
     * Resets to the grey style first, then returns at the first failing check, so the blue style
     * appears only when the phone, the code and both passwords each pass their StringUtils format
     * check. Whether the passwords match is left to judgeLegitimacy, and only the colours change
     * here.
     */
    private void setResetButtonState() {
        btn_reset.setBackground(getDrawableResource(R.drawable.bg_radius23_color_eeeeee));
        btn_reset.setTextColor(getColorInt(R.color.color999999));

        String phone = et_reset_input_phone.getText().toString();
        if(TextUtils.isEmpty(phone))
            return;
        if(!StringUtils.verifyNumber(phone))
            return;
        String verifyCode = et_reset_verify_code.getText().toString();
        if(!StringUtils.verifyVerifyCode(verifyCode))
            return;
        String password1 = et_reset_password.getText().toString();
        if(!StringUtils.verifyPassword(password1))
            return;
        String password2 = et_reset_password_again.getText().toString();
        if(!StringUtils.verifyPassword(password2))
            return;

        btn_reset.setBackground(getDrawableResource(R.drawable.bg_radius23_color_4dc9fa_007aff));
        btn_reset.setTextColor(getColorInt(R.color.white));

    }

    private void startCountdown() {
        // Runs for countDown seconds with one-second ticks; a new timer only starts while
        // startCountdown is false, when countDown is 60, so each run lasts 60 seconds.
        countDownTimer = new CountDownTimer(countDown * 1000,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                // Counts the seconds itself rather than reading millisUntilFinished, decrementing
                // before display, so the label reads 59, then 58 and onward.
                countDown--;
                setVerifyGetTextTips(countDown + "秒后可重新获取");
            }

            @Override
            public void onFinish() {
                // startCountdown is still true here, so this text is shown (for a valid phone)
                // before the flag is cleared.
                setVerifyGetTextTips("重新获取验证码");
                countDown = 60;
                startCountdown = false;
            }
        }.start();
    }

    /**
     * While counting, this shows s in blue if the phone is valid, or the idle label in grey if
     * not; otherwise it leaves the text alone and only sets blue for a valid phone and grey for an
     * invalid one.
     */
    private void setVerifyGetTextTips(String s) {
        if (startCountdown) {
            tv_get_verify_code.setText(s);
            if (judgePhoneLegitimacy(false)) {
                tv_get_verify_code.setTextColor(getColorInt(R.color.color_007AFF));
            } else {
                tv_get_verify_code.setText("获取验证码");
                tv_get_verify_code.setTextColor(getColorInt(R.color.color999999));
            }
            return;
        }
        if (judgePhoneLegitimacy(false)) {
            tv_get_verify_code.setTextColor(getColorInt(R.color.color_007AFF));
        }else {
            tv_get_verify_code.setTextColor(getColorInt(R.color.color999999));
        }
    }

    /**
     * 设置眼睛登陆密码是否可见
     *
     * @param b 睁眼  是否可见
     */
    private void setEysVis(boolean b) {
        if(b){
            ll_visibility_password.setVisibility(View.VISIBLE);
        }else{
            ll_visibility_password.setVisibility(View.GONE);

        }
    }
    private void setEysVis1(boolean b) {
        if(b){
            ll_visibility_password1.setVisibility(View.VISIBLE);
        }else{
            ll_visibility_password1.setVisibility(View.GONE);

        }
    }

    /**
     * Plain text when passwordVisibility is set, masked otherwise; this acts on the confirmation
     * field, while changePasswordVis1 acts on the first field.
     */
    private void changePasswordVis() {
        //密码框的密码可见设置/隐藏
        if(passwordVisibility){
            et_reset_password_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            et_reset_password_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void changePasswordVis1() {
        //密码框的密码可见设置/隐藏
        if(passwordVisibility1){
            et_reset_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else{
            et_reset_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


    private void setEysImageRes() {
        if(passwordVisibility)
            img_reset_pass_eyes.setImageDrawable(getDrawableResource(R.drawable.icon_password_visiable));
        else
            img_reset_pass_eyes.setImageDrawable(getDrawableResource(R.drawable.icon_password_invisable));

    }

    private void setEysImageRes1() {
        if(passwordVisibility1)
            img_reset_pass_eyes1.setImageDrawable(getDrawableResource(R.drawable.icon_password_visiable));
        else
            img_reset_pass_eyes1.setImageDrawable(getDrawableResource(R.drawable.icon_password_invisable));

    }

    private void setClearPhoneVis(boolean b) {
        setVisibility(ll_clear_phone,b);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
     */
    private void setVisibility(View view, boolean b) {
        if(b){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNetError(String errorText) {
        // Messages over 15 characters are replaced first, so the code check below sees the
        // replaced text and matches only messages of 15 characters or fewer.
        if(errorText.length() > 15){
            errorText = "请求错误，请稍后再试，或者联系管理员.";
        }
        ToastUtil.showCenter(getActivityContext(),errorText);
        if(errorText.contains("验证码错误")){
            tv_verify_code_error.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 创建presenter
     *
     * @return presenter
     */
    @Override
    protected ResetAccountPresenter createPresenter() {
        return new ResetAccountPresenter();
    }

    @Override
    public void onGetVerifyCodeSuccess(GetVerifyCodeResponse response) {
        // Only a toast, because the countdown was already started when the link was tapped.
        showToast("请等待验证码发送至您的手机");
    }

    @Override
    public void onResetPasswordSuccess(ResetPasswordResponse response) {
        showToast("修改密码成功");

        Intent intent = new Intent();
        // The phone and the new password go back to the caller as typed, not hashed.
        intent.putExtra("phone",et_reset_input_phone.getText().toString());
        intent.putExtra("password",et_reset_password.getText().toString());
        setResult(RESET_ACCOUNT_REQUEST_CODE,intent);
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any further tick or finish callback from updating views after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
