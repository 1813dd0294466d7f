/*
 * Holds the request built by the eight-argument setupAlbumRequest until the no-argument overload
 * sends it, so the view must call the builder first. The send shows progress, and the mode's
 * onComplete dismisses it after either success or failure.
 */
package com.selrelia.vphoto.activity.setting.foundation;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.SetupAlbumRequest;

public class FoundationSettingPresenter extends NewBasePresenter<FoundationSettingContract.FoundationSettingView, FoundationSettingModeImpl> {
    @Override
    protected FoundationSettingModeImpl createMode() {
        return new FoundationSettingModeImpl();
    }
    SetupAlbumRequest request;

    public void setupAlbumRequest(){
        showProgress();
        getMode().setAlbum(request, new FoundationSettingContract.FoundationSettingCallback() {
            @Override
            public void setAlbumSuccess() {
                getView().setAlbumSuccess();
            }

            @Override
            public void onFail(Object... o) {
                // The mode calls onFail with (code, message), so index 1 is the message text shown
                // by the view.
                getView().showNetError(o[1].toString());
            }

            @Override
            public void onComplete(Object... os) {
                dismissProgress();
            }
        });
    }

    public void setupAlbumRequest(String desc,String address,int cityId,String endTime,String startTime
            ,String name,String subName,String albumCode) {
         // Each call replaces the stored request with a new one, so every save sends only the
         // values from its own call.
         request = new SetupAlbumRequest();
        request.setActivityIntroduction(desc);
        request.setAddress(address);
        request.setCityId(cityId);
        request.setEndTime(endTime);
        request.setStartTime(startTime);
        request.setName(name);
        request.setSubtitle(subName);
        request.setAlbumCode(albumCode);
    }
}
