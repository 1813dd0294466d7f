/*
 * Declares the three roles of the album photographer screen: a model with four album requests, a
 * view that receives their results, and a callback through which the model reports back to the
 * presenter. The presenter calls the model with a callback. The model answers through onSuccess or
 * onFail and then onComplete. The presenter forwards those answers to the matching view method.
 */
package com.selrelia.vphoto.activity.personal.photographer;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.DeletePhotographerRequest;
import com.lanvozo.moudle_base.bean.InvitePhotographerRequest;
import com.lanvozo.moudle_base.bean.PhotographerResponse;
import com.lanvozo.moudle_base.bean.RecentPhotographerResponse;

import java.util.List;

public class PhotographerContract {
    interface PhotographerMode extends IMode{
        void getPhotographer(String albumCode,PhotoModeCallback callback);
        void getRecentPhotographer(String albumCode,PhotoModeCallback callback);
        void delete(DeletePhotographerRequest deletePhotographerRequest,PhotoModeCallback callback);
        void invite(InvitePhotographerRequest invitePhotographerRequest,PhotoModeCallback callback);
    }

    interface PhotographerView extends BaseView{
        void getPhotographerSuccess(PhotographerResponse photographerResponse);
        void getRecentPhotographerSuccess(List<RecentPhotographerResponse> recentPhotographerResponses);
        void deleteSuccess();
        void inviteSuccess();
        void inviteFail(int errorCode, String errorMsg);
        void onDeleteFail(int errorCode, String errorMsg);
        void refreshView();
    }

    /**
     * onFail and onComplete are inherited. The model calls onComplete after every success and
     * every failure, and always last.
     */
    interface PhotoModeCallback extends ICallBack {
        /**
         * Shared success hook. The model fills only the argument that matches the request and
         * passes null for the other. Delete and invite pass null for both.
         */
        void onSuccess(PhotographerResponse photographerResponse, List<RecentPhotographerResponse> RecentPhotographer);
        void deleteSuccess();
        void inviteSuccess();
    }
}
