/*
 * Drives the phone-and-password login screen. It wires the input fields, the remember-password
 * toggle and the agreement toggle, then passes valid credentials to LoginPresenter, which reports
 * back through the LoginView callbacks. Every edit to either field reruns judgeLegitimacyForInput,
 * which sets allowLogin and restyles the login button, so a click goes ahead only when the last
 * check passed. Remembered passwords are stored in shared preferences with the phone number as the
 * key, and the remember flag has its own key. The checkbox and the autofill read that flag, so
 * they match the stored setting only if initData has run before initView.
 */
package com.lanvozo.login.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvozo.login.R;
import com.lanvozo.login.agreement.AgreementActivity;
import com.lanvozo.login.agreement.PrivacyActivity;
import com.lanvozo.login.register.RegisterActivity;
import com.lanvozo.login.reset.ResetAccountActivity;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.LoginResponse;
import com.lanvozo.moudle_base.constants.SpConstants;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.lanvozo.moudle_base.utils.StringUtils;
import com.lanvozo.moudle_base.utils.ToastUtil;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;

/**
 * 登录
 */
@Route(path = "/login/LoginActivity")
public class LoginActivity extends NewBaseMvpActivity<LoginContract.LoginView, LoginMode, LoginPresenter>
    implements LoginContract.LoginView {

  /**
   * Request codes for screens opened with jumpForResult. onActivityResult acts only on the
   * register and reset codes, so a return from a page opened with AGREEMENT_REQUEST_CODE leaves
   * the form unchanged.
   */
  private static final int AGREEMENT_REQUEST_CODE = 12301;
  private static final int REGISTER_REQUEST_CODE = 12302;
  private static final int RESET_ACCOUNT_REQUEST_CODE = 12303;

  private LinearLayout ll_login_close;
  private TextView tv_register;
  private EditText et_input_phone;
  private EditText et_input_password;
  private ImageView img_eyes;
  private LinearLayout ll_reset_visibility;
  private LinearLayout ll_password_visibility;
  private CheckBox cb_remember_password;
  private LinearLayout ll_login_container_remember;
  private Button btn_login;
  /**
   * Copy of the stored remember-password flag. The remember row toggles it and writes it back at
   * once.
   */
  private boolean remember = false;
  private boolean showPassword = false;
  /**
   * Result of the latest judgeLegitimacyForInput run. The login button ignores clicks while this
   * is false.
   */
  private boolean allowLogin = false;
  private TextView tv_agreement;
  private CheckBox cb_agreement;
  /**
   * Tracks the agreement checkbox, which cannot be clicked itself and changes only through the
   * ll_agreement_check row. initAgreementView resets it to false.
   */
  private boolean alreadyReadAgreement = false;
  private TextView tv_password_error;
  private TextView tv_privacy;
  private NewPopWindowManager agreementPop;
  private TextView tv_login_forget_password;
  private LinearLayout ll_agreement_check;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_login;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, passing this class to AppManager.finishAllExceptInput so that the
    // login screen is the exempted class.
    AppManager.getAppManager().finishAllExceptInput(LoginActivity.class);
  }

  @Override
  public void initToolbar() {
    super.initToolbar();
    hideToolBar();
  }

  @Override
  public void initData() {
    super.initData();
    // Defaults to false, so when no flag is stored, passwords are neither autofilled nor saved.
    remember = SharedPreUtil.getBoolean(getActivityContext(), SpConstants.LOGIN_REMEMBER_PASSWORD, false);
  }

  /**
   * 登录
   */
  private void login() {
    // judgeLegitimacy has already shown a toast or the agreement popup, so returning here still
    // leaves the user with feedback.
    if(!judgeLegitimacy()) {
      return;
    }
    String phone = et_input_phone.getText().toString();
    String password = et_input_password.getText().toString();
    // Saves or blanks the remembered password before the request is sent, so this happens even if
    // the login then fails.
    rememberPassword();
    presenter.login(phone, password);
  }

  @Override
  protected void initView() {
    super.initView();
    // initPop runs first so agreementPop exists before any login attempt. initLoginButton must
    // come before initInputView, because the autofill at the end of initInputView changes the
    // password text, which runs judgeLegitimacyForInput and restyles btn_login.
    initPop();
    initLoginButton();
    initCloseView();
    initInputView();
    initAgreementView();
    initRegisterView();
    initErrorAndFroget();
  }

  /**
   * 登录协议提示框
   */
  private void initPop() {
    // The popup is sized from the two dimension resources and can be dismissed by touching outside
    // it.
    View contentView = getView(R.layout.pop_login_agreement);
    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(getDim(R.dimen.dp_307),
        getDim(R.dimen.dp_170));
    agreementPop = NewPopWindowManager.builder()
        .params(params)
        .outsideTouch(true)
        .context(getActivityContext())
        .contentView(contentView)
        .build();
    // The left button only closes the popup. The right button opens the agreement page and then
    // closes the popup.
    View btn_left = agreementPop.getView(R.id.btn_left);
    View btn_right = agreementPop.getView(R.id.btn_right);
    preventRepeatedClick(btn_left, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        agreementPop.dismiss();
      }
    });
    preventRepeatedClick(btn_right, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // This uses REGISTER_REQUEST_CODE, so if the page returns data, onActivityResult fills
        // both fields from its phone and password extras.
        jumpForResult(getJumpIntent(AgreementActivity.class), REGISTER_REQUEST_CODE);
        agreementPop.dismiss();
      }
    });
  }

  /**
   * 错误信息
   */
  private void initErrorAndFroget() {
    tv_password_error = (TextView) findViewById(R.id.tv_password_error);
    tv_login_forget_password = (TextView) findViewById(R.id.tv_login_forget_password);
    preventRepeatedClick(tv_login_forget_password, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        jumpForResult(getJumpIntent(ResetAccountActivity.class), RESET_ACCOUNT_REQUEST_CODE);
      }
    });
    // The error text starts hidden and is shown only by loginNameOrPasswordError. Nothing here
    // hides it again.
    tv_password_error.setVisibility(View.GONE);
  }

  /** 注册View */
  private void initRegisterView() {
    tv_register = (TextView) findViewById(R.id.tv_register);
    preventRepeatedClick(tv_register, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        jumpForResult(getJumpIntent(RegisterActivity.class), REGISTER_REQUEST_CODE);
      }
    });
  }

  /** 登录协议View */
  private void initAgreementView() {
    cb_agreement = (CheckBox) findViewById(R.id.cb_agreement);
    ll_agreement_check = (LinearLayout) findViewById(R.id.ll_agreement_check);
    // The row toggles agreement, not the checkbox. The checkbox is made non-clickable below, so
    // the flag and the check state stay the same.
    ll_agreement_check.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(alreadyReadAgreement) {
          alreadyReadAgreement = false;
        } else {
          alreadyReadAgreement = true;
        }
        cb_agreement.setChecked(alreadyReadAgreement);
      }
    });
    cb_agreement.setChecked(false);
    cb_agreement.setClickable(false);
    alreadyReadAgreement = false;
    tv_agreement = (TextView) findViewById(R.id.tv_agreement);
    preventRepeatedClick(tv_agreement, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        jumpForResult(getJumpIntent(AgreementActivity.class), AGREEMENT_REQUEST_CODE);
      }
    });
    tv_privacy = (TextView) findViewById(R.id.tv_privacy);
    preventRepeatedClick(tv_privacy, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Shares the agreement request code, which onActivityResult ignores.
        jumpForResult(getJumpIntent(PrivacyActivity.class), AGREEMENT_REQUEST_CODE);
      }
    });
  }

  /** 登录按钮 */
  private void initLoginButton() {
    btn_login = (Button) findViewById(R.id.btn_login);
    preventRepeatedClick(btn_login, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // While the inputs are invalid, clicks do nothing, and the grey button style is the only
        // sign.
        if(allowLogin) {
          login();
        }
      }
    });
  }

  private void initInputView() {

    et_input_phone = (EditText) findViewById(R.id.et_input_phone);
    et_input_password = (EditText) findViewById(R.id.et_input_password);
    ll_password_visibility = (LinearLayout) findViewById(R.id.ll_password_visibility);
    img_eyes = (ImageView) findViewById(R.id.img_eyes);
    ll_reset_visibility = (LinearLayout) findViewById(R.id.ll_reset_visibility);

    et_input_phone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button shows only while there is text. A non-empty number autofills its
        // remembered password, and emptying the field also empties the password. setSelection
        // keeps the cursor at the end after text is set by code.
        setVisibilityReset(!TextUtils.isEmpty(s.toString()));
        if(!TextUtils.isEmpty(et_input_phone.getText().toString())) {
          inputRememberPhonePassword();
          et_input_phone.setSelection(s.length());
        } else {
          et_input_password.setText("");
        }
        // Passes false so typing only updates the button style. Toasts are kept for the click
        // check in judgeLegitimacy.
        judgeLegitimacyForInput(false);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    et_input_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if(!hasFocus) {
          // Checks only when focus leaves the field. A number that fails verifyNumber shows a
          // toast but blocks nothing.
          if(!StringUtils.verifyNumber(et_input_phone.getText().toString())) {
            ToastUtil.showCenter(getActivityContext(), "请输入正确的手机号!");
          }
        }
      }
    });

    et_input_password.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the cursor at the end, including after autofill or onActivityResult sets the text.
        et_input_password.setSelection(s.length());
        judgeLegitimacyForInput(false);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    et_input_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // The show/hide control is visible only while the password field has focus.
        setPasswordDrawableEnd(hasFocus);
      }
    });

    preventRepeatedClick(ll_reset_visibility, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Emptying the phone field also empties the password, through the phone watcher.
        et_input_phone.setText("");
        setVisibilityReset(false);
      }
    });

    ll_password_visibility.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(showPassword) {
          showPassword = false;
        } else {
          showPassword = true;
        }
        // Applies the new state to both the eye icon and the field's masking.
        setPasswordEdVisibility(showPassword);
      }
    });

    cb_remember_password = (CheckBox) findViewById(R.id.cb_remember_password);
    ll_login_container_remember = (LinearLayout) findViewById(R.id.ll_login_container_remember);
    ll_login_container_remember.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(remember) {
          remember = false;
        } else {
          remember = true;
        }
        cb_remember_password.setChecked(remember);
        // Saves the flag at once. The password itself is written only when login() runs.
        setRememberSharePreference();
      }
    });
    cb_remember_password.setChecked(remember);
    // Non-clickable so that only the row toggles it, which keeps the checkbox and remember the
    // same.
    cb_remember_password.setClickable(false);

    // Fills the password for whatever phone text the field already holds at startup.
    inputRememberPhonePassword();
  }

  private void setVisibilityReset(boolean visibilityReset) {
    if(visibilityReset) {
      ll_reset_visibility.setVisibility(View.VISIBLE);
    } else {
      ll_reset_visibility.setVisibility(View.GONE);
    }
  }

  /**
   * Stores the password with the phone text as the key when remember is on, and an empty string
   * when it is off, which overwrites any earlier entry for that number. For example, logging in
   * with a valid number and remember off stores an empty value, so a later autofill of that number
   * gives an empty field. Numbers that fail verifyNumber are not stored.
   */
  private void rememberPassword() {
    String userName = String.valueOf(et_input_phone.getText());
    String password = "";
    if(remember) {
      password = String.valueOf(et_input_password.getText());
    } else {
      password = "";
    }
    if(StringUtils.verifyNumber(userName)) {
      SharedPreUtil.putString(getActivityContext(), userName, password);
    }
  }

  private void clearRememberPassword() {
    String userName = String.valueOf(et_input_phone.getText());
    if(StringUtils.verifyNumber(userName)) {
      SharedPreUtil.remove(getActivityContext(), userName);
    }
  }

  /**
   * 设置是否记住密码的信息.
   */
  private void setRememberSharePreference() {
    SharedPreUtil.putBoolean(getActivityContext(), SpConstants.LOGIN_REMEMBER_PASSWORD,
        remember);
  }

  /**
   * Input checks come first, so field toasts take priority. The agreement popup opens instead of a
   * login only when the input is valid.
   */
  private boolean judgeLegitimacy() {
    if(!judgeLegitimacyForInput(true)) {
      return false;
    }
    if(!alreadyReadAgreement) {
      agreementPop.showAtCenter();
      return false;
    }
    return true;
  }

  /**
   * Both checks always run, so with both fields invalid and showToast true, two toasts are shown.
   * allowLogin is set as a side effect and controls both the button style and the click check.
   */
  private boolean judgeLegitimacyForInput(boolean showToast) {
    allowLogin = true;
    String phone = et_input_phone.getText().toString();
    String password = et_input_password.getText().toString();
    if(!StringUtils.verifyNumber(phone)) {
      if(showToast) {
        ToastUtil.show(getActivityContext(), "请输入正确手机号码");
      }
      allowLogin = false;
    }
    if(!StringUtils.verifyPassword(password)) {
      if(showToast) {
        ToastUtil.show(getActivityContext(), "密码不能为空");
      }
      allowLogin = false;
    }
    if(allowLogin) {
      btn_login.setBackground(getDrawableResource(R.drawable.bg_radius23_color_3dc9fa_007aff));
      btn_login.setTextColor(getColorInt(R.color.white));
    } else {
      btn_login.setBackground(getDrawableResource(R.drawable.bg_radius23_color_eeeeee));
      btn_login.setTextColor(getColorInt(R.color.color999999));
    }
    return allowLogin;
  }

  /**
   * 根据输入框中手机号填入记住的密码
   */
  private void inputRememberPhonePassword() {
    // Looks up the entry stored under the current phone text. The password is filled only when
    // remember is on and the number passes verifyNumber; otherwise the field is blanked. Either
    // setText then runs the password watcher.
    String phone = et_input_phone.getText().toString();
    String password =
        SharedPreUtil.getString(getActivityContext(), phone, "");
    if(remember && StringUtils.verifyNumber(phone)) {
      et_input_password.setText(password);
    } else {
      et_input_password.setText("");
    }
  }

  /**
   * 登陆输入框中密码
   */
  private void setPasswordDrawableEnd(boolean foucus) {
    // Shows the visibility control only while the field has focus.
    if(foucus) {
      ll_password_visibility.setVisibility(View.VISIBLE);
    } else {
      ll_password_visibility.setVisibility(View.GONE);
    }
  }

  /**
   * HideReturnsTransformationMethod shows the password as plain text and
   * PasswordTransformationMethod masks it. The icon is swapped to match.
   */
  private void setPasswordEdVisibility(boolean showPassword) {
    if(showPassword) {
      img_eyes.setImageDrawable(getDrawableResource(R.drawable.icon_password_visiable));
      et_input_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      img_eyes.setImageDrawable(getDrawableResource(R.drawable.icon_password_invisable));
      et_input_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }

  private void initCloseView() {
    ll_login_close = (LinearLayout) findViewById(R.id.ll_login_close);
    preventRepeatedClick(ll_login_close, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The close button quits the whole app through AppManager instead of only finishing this
        // screen.
        AppManager.getAppManager().quitApp(getActivityContext());
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only register and reset results fill the form, and a null data Intent leaves the fields as
    // they are. The phone is set first, which autofills a remembered password, and then the
    // returned password replaces it.
    if((REGISTER_REQUEST_CODE == requestCode || RESET_ACCOUNT_REQUEST_CODE == requestCode)
        && null != data) {
      String phone = data.getStringExtra("phone");
      String password = data.getStringExtra("password");
      et_input_phone.setText(phone);
      et_input_password.setText(password);
    }
  }

  @Override
  public void loginSuccess(LoginResponse loginBean) {
    // These log calls run before saveLoginInfo, so they print whatever those preference keys held
    // before this login.
    LogS.d("BaseActivity",
        SharedPreUtil.getString(getActivityContext(), SpConstants.CURRENT_LONGIN_USER_PHONE, ""));
    LogS.d("BaseActivity",
        SharedPreUtil.getInt(getActivityContext(), SpConstants.CURRENT_LONGIN_USER_ID, -1) + "");
    LogS.d("BaseActivity",
        SharedPreUtil.getString(getActivityContext(), SpConstants.CURRENT_LONGIN_USER_ADDRESS, ""));
    LogS.d("BaseActivity", SharedPreUtil.getString(getActivityContext(),
        SpConstants.CURRENT_LONGIN_USER_MEMBER_NAME, ""));
    saveLoginInfo(loginBean);
    // Opens the main screen by route path, then finishes this activity.
    ARouter.getInstance().build("/main/mainactivity").navigation(this);
    AppManager.getAppManager().finishActivity(this);
  }

  private void saveLoginInfo(LoginResponse loginBean) {
    AccountManager.getAccountManager().login(loginBean);
  }

  @Override
  public void loginNameOrPasswordError() {
    tv_password_error.setVisibility(View.VISIBLE);
  }

  @Override
  public void showNetError(String errorMsg) {
    String showErrorMsg = errorMsg;
    // Messages longer than 15 characters are replaced by a general failure text. For example,
    // LoginMode's seven-character empty-data message is shown as it is.
    if(errorMsg.length() > 15) {
      showErrorMsg = "登录失败，请稍后尝试或联系管理员";
    }
    showToast(showErrorMsg);
  }

  @Override
  protected Activity getActivityContext() {
    return this;
  }

  @Override
  protected LoginPresenter createPresenter() {
    return new LoginPresenter();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back quits the app. The method returns false for every key, so it never reports a key as
    // handled.
    if(keyCode == KeyEvent.KEYCODE_BACK) {
      AppManager.getAppManager().quitApp(getActivityContext());
    }
    return false;
  }
}
