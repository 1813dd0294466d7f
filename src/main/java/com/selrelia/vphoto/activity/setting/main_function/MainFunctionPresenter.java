/*
 * Presenter for the album home-switch screen. Each request shows a delayed progress message and
 * delegates to MainFunctionModeImpl with itself as the callback. It relays each outcome to the
 * view and dismisses progress in onComplete.
 */
package com.selrelia.vphoto.activity.setting.main_function;

import androidx.annotation.NonNull;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetAlbumHomeSwitchResponse;
import com.lanvozo.moudle_base.bean.UpdateAlbumHomeSwitchRequest;

public class MainFunctionPresenter extends NewBasePresenter<MainFunctionContract.MainFunctionView, MainFunctionModeImpl>
        implements MainFunctionContract.MainFunctionCallback {

    /**
     * Assigned only by setRequest. The update method takes a parameter of the same name, which
     * shadows this field, so update sends its argument rather than this object.
     */
    private UpdateAlbumHomeSwitchRequest request;

    @NonNull
    @Override
    protected MainFunctionModeImpl createMode() {
        return new MainFunctionModeImpl();
    }


    public void getData(String albumCode) {
        showProgressDelay("加载中...", 1000);
        getMode().getAlbumHomeSwitch(albumCode, this);
    }

    public void setRequest() {
        request = new UpdateAlbumHomeSwitchRequest();
    }

    /**
     * Sends the request exactly as given. Progress stays up until the model calls onComplete.
     */
    public void update(UpdateAlbumHomeSwitchRequest request) {
        showProgressDelay("修改中...", 1000);
        getMode().updateAlbumHomeSwitch(request, this);
    }


    /**
     * Every failure code goes to showNetError with no special cases. The model must therefore pass
     * the message as the second argument.
     */
    @Override
    public void onFail(Object... objects) {
        getView().showNetError(objects[1].toString());//service error
    }

    @Override
    public void onComplete(Object... objects) {
        dismissProgress();
    }

    @Override
    public void getAlbumHomeSwitchSuccess(GetAlbumHomeSwitchResponse getAlbumHomeSwitchResponse) {
        getView().getAlbumHomeSwitchSuccess(getAlbumHomeSwitchResponse);
    }

    @Override
    public void updateAlbumHomeSwitchSuccess() {
        getView().updateAlbumHomeSwitchSuccess();
    }

    /**
     * This runs after onFail has already shown the error message and before onComplete dismisses
     * progress.
     */
    @Override
    public void updateAlbumHomeSwitchFail() {
        getView().updateAlbumHomeSwitchFail();
    }

}
