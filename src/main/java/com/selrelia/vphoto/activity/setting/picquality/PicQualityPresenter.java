/*
 * Links the quality screen to its mode: each public request shows a delayed progress dialog and
 * starts a mode call with the presenter itself as callback. Successful results are passed to the
 * view, failures become a net-error message, and onComplete closes the progress dialog.
 */
package com.selrelia.vphoto.activity.setting.picquality;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetPicQualityResponse;

public class PicQualityPresenter extends NewBasePresenter<PicQualityContract.PicQualityView, PicQualityModeImpl>
        implements PicQualityContract.PicQualityCallback{

    @Override
    public void onFail(Object... objects) {
        // Reads the message at index 1 because the mode calls onFail(code, msg), so callers must
        // pass at least two arguments.
        getView().showNetError(objects[1].toString());
    }

    @Override
    public void onComplete(Object... objects) {
        dismissProgress();
    }

    @Override
    protected PicQualityModeImpl createMode() {
        return new PicQualityModeImpl();
    }

    public void getData(String albumCode){
        showProgressDelay("加载中...", 500);
        getMode().getQuality(albumCode, this);
    }

    /*
     *
     * 自定义清晰度设置
     *
     * */
    public void setCustomQuality(String albumCode, int articulation, int customQuality, int resolutionRatio){
        showProgressDelay("加载中...", 500);
        getMode().setCustomQuality(albumCode, articulation, customQuality, resolutionRatio, this);
    }

    /*
     *
     * 默认与原始分辨率清晰度设置
     *
     * */
    public void setQualityDefault(String albumCode, int customQuality){
        showProgressDelay("加载中...", 500);
        // Used for default and original saves and for mode taps; the mode travels alone, without
        // quality or resolution.
        getMode().setQuality(albumCode, customQuality, this);
    }

    @Override
    public void getQualitySuccess(GetPicQualityResponse response) {
        getView().getQualitySuccess(response);
    }

    @Override
    public void setQualitySuccess() {
        getView().setQualitySuccess();
    }
}
