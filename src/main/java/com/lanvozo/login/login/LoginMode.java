/*
 * Sends the login request and passes the outcome to a LoginCallback. login() ends each of its
 * outcomes with onComplete, so the caller can close its progress display. login() sends the
 * request through getApi(), applies the shared Rx transformer, and treats an empty data payload as
 * a failure. saveUserInfo copies a login response into a UserBean, replaces the stored UserBean
 * rows in Realm, and then calls saveLoginState, which reports through the same callback.
 */
package com.lanvozo.login.login;

import android.util.Log;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.LoginRequest;
import com.lanvozo.moudle_base.bean.LoginResponse;
import com.lanvozo.moudle_base.dao.realmbean.UserBean;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

public class LoginMode extends BaseMode implements LoginContract.LoginMode {

  @Override
  public void login(LoginRequest request, final LoginContract.LoginCallback callback) {
    getApi().login(request)
        .compose(RxTransformerUtil.compose())
        .subscribe(new BaseObserver<LoginResponse>() {
          @Override
          public void onFailure(int errorCode, String errorMsg) {
            // super runs first, then onFail is called before onComplete, so the presenter shows
            // the error before it dismisses progress.
            super.onFailure(errorCode, errorMsg);
            callback.onFail(errorCode, errorMsg);
            callback.onComplete();
          }

          @Override
          public void onSuccess(BaseResultBean<LoginResponse> loginResponseBaseResultBean) {
            // A success response with null data is treated as a failure with code -1.
            if(loginResponseBaseResultBean.getData() != null) {
              callback.onLoginSuccess(loginResponseBaseResultBean.getData());
            } else {
              callback.onFail(-1, "返回数据为空.");
            }
            callback.onComplete();
          }

          @Override
          public void onComplete() {
            super.onComplete();
          }
        });
  }

  public void saveUserInfo(final LoginResponse loginBean, final LoginContract.LoginCallback callback) {
    final UserBean userBean = new UserBean();
    userBean.userId = loginBean.getUserId();
    userBean.address = loginBean.getAddress();
    userBean.avatarUrl = loginBean.getAvatarUrl();
    userBean.birthday = loginBean.getBirthday();
    userBean.email = loginBean.getEmail();
    userBean.cityId = loginBean.getCityId();
    userBean.gender = loginBean.getGender();
    userBean.memberLever = loginBean.getMemberLever();
    userBean.name = loginBean.getName();
    userBean.phone = loginBean.getPhone();
    userBean.token = loginBean.getToken();
    userBean.nickname = loginBean.getNickname();
    userBean.unionId = loginBean.getUnionId();
    userBean.memberLeverName = loginBean.getMemberLeverName();
    userBean.memberExpireDate = loginBean.getMemberExpireDate();
    // Deleting every UserBean before copying the new one leaves a single stored user. The success
    // callback continues to saveLoginState, and an error is sent to onFail with its stack trace.
    mRealm.executeTransactionAsync(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        realm.delete(UserBean.class);
        realm.copyToRealm(userBean);
      }
    }, new Realm.Transaction.OnSuccess() {
      @Override
      public void onSuccess() {
        saveLoginState(loginBean, callback);
      }
    }, new Realm.Transaction.OnError() {
      @Override
      public void onError(Throwable error) {
        callback.onFail(-1, Log.getStackTraceString(error));
        callback.onComplete();
      }
    });
  }

  private void saveLoginState(final LoginResponse loginBean, final LoginContract.LoginCallback callback) {
    // A transaction exception is caught and emitted as its stack-trace text, so any string other
    // than "success" goes to onFail.
    Observable.create(new ObservableOnSubscribe<String>() {
      @Override
      public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        try {
          mRealm.beginTransaction();
          mRealm.where(UserBean.class).findAll();
          mRealm.commitTransaction();
          emitter.onNext("success");
        } catch (Exception e) {
          emitter.onNext(Log.getStackTraceString(e));
        }
      }
    }).observeOn(Schedulers.newThread())
        .subscribe(new Observer<String>() {
          @Override
          public void onSubscribe(Disposable d) {
          }

          @Override
          public void onNext(String s) {
            if("success".equals(s)) {
              callback.onLoginSuccess(loginBean);
            } else {
              callback.onFail(-1, s);
            }
            callback.onComplete();
          }

          @Override
          public void onError(Throwable e) {
            callback.onFail(-1, Log.getStackTraceString(e));
            callback.onComplete();
          }

          @Override
          public void onComplete() {
            callback.onComplete();
          }
        });
  }
}
