/*
 * Runs the network calls behind the quality screen: one load and two saves for an album. Each call
 * goes through getApi(), is composed with RxTransformerUtil.compose() and is subscribed with a
 * BaseObserver that reports to the given callback. Each failure passes its code and message to
 * onFail. Every outcome ends with onComplete, which the presenter uses to close its progress
 * dialog.
 */
package com.selrelia.vphoto.activity.setting.picquality;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.GetPicQualityResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class PicQualityModeImpl extends BaseMode implements PicQualityContract.PicQualityMode {



    /*
     *
     * 设置自定义清晰度
     *
     * */
    @Override
    public void setCustomQuality(String albumCode, int articulation, int customQuality, int resolutionRatio,final PicQualityContract.PicQualityCallback callback ) {
        // Custom save sends quality, mode and resolution together; on success only
        // setQualitySuccess is signalled and the response string is not read.
        getApi().setCustomPhotoQuality(albumCode, articulation, customQuality, resolutionRatio)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // The callback gets (code, msg) in that order; the presenter's onFail
                        // reads the message at index 1.
                        callback.onFail(code, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> responseBean) {
                        callback.setQualitySuccess();
                        callback.onComplete();
                    }
                });
    }

    /*
     *
     * 设置图像质量
     *
     * */
    @Override
    public void setQuality(String albumCode, int quality, final PicQualityContract.PicQualityCallback callback) {
        // Sends only the mode; the activity uses it for default and original saves and for any
        // mode tap.
        getApi().setPhotoQuality(albumCode, quality)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callback.onFail(code, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> responseBean) {
                        callback.setQualitySuccess();
                        callback.onComplete();
                    }
                });
    }

    /*
     *
     * 获取图像质量设置
     *
     * */
    @Override
    public void getQuality(String albumCode, final PicQualityContract.PicQualityCallback callback) {
        getApi().getPhotoQuality(albumCode)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<GetPicQualityResponse>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        callback.onFail(code, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<GetPicQualityResponse> responseBean) {
                        // A response without data is reported as failure code -1 instead of being
                        // passed on, so getQualitySuccess is only called with non-null data.
                        if (responseBean != null && responseBean.getData() != null) {
                            callback.getQualitySuccess(responseBean.getData());
                        } else {
                            callback.onFail(-1, "返回数据为空");
                        }

                        // Called on both branches so the progress dialog closes whether or not
                        // data came back.
                        callback.onComplete();
                    }
                });
    }
}
