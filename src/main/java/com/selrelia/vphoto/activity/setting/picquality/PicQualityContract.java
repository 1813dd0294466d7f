/*
 * Declares the three sides of the quality screen: the view that receives a loaded setting or a
 * save confirmation, the mode that runs the load and save requests for an album, and the callback
 * through which the mode reports back. The presenter implements the callback and passes each
 * result on to the view.
 */
package com.selrelia.vphoto.activity.setting.picquality;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.GetPicQualityResponse;

public class PicQualityContract {

    interface PicQualityView extends BaseView{
        void getQualitySuccess(GetPicQualityResponse mData);

        void setQualitySuccess();
    }

    interface PicQualityMode extends IMode {
        void getQuality(String albumCode, PicQualityCallback callback);

        void setCustomQuality(String albumCode, int articulation, int photoQuality, int resolutionRatio,PicQualityCallback callback);

        void setQuality(String albumCode, int photoQuality,PicQualityCallback callback);
    }
    interface PicQualityCallback extends ICallBack{
        void getQualitySuccess(GetPicQualityResponse response);

        void setQualitySuccess();
    }
}
