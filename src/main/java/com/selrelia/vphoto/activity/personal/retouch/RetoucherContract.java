/*
 * Defines the three roles of the retoucher screen: a model interface whose seven calls each take a
 * request or album code plus a callback, a callback interface that the model reports to, and a
 * view interface with a matching method for each callback success method. A presenter that
 * implements the callback sits between them, so results flow from model to callback to view, while
 * failures and completion come through the inherited ICallBack methods.
 */
package com.selrelia.vphoto.activity.personal.retouch;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.AddCartographerRequest;
import com.lanvozo.moudle_base.bean.DeleteCartographerRequest;
import com.lanvozo.moudle_base.bean.GetAiRevisionResponse;
import com.lanvozo.moudle_base.bean.GetLiveCartographerRequest;
import com.lanvozo.moudle_base.bean.GetLiveCartographerResponse;
import com.lanvozo.moudle_base.bean.GetRecentCartographerResponse;

import java.util.List;

public class RetoucherContract {

    /**
     * Each method mirrors one success method of RetoucherModeCallback with the same parameters, so
     * a presenter can forward results unchanged.
     */
    interface RetoucherView extends BaseView {

        void getLiveSuccess(GetLiveCartographerResponse response);

        void getRecentSuccess(List<GetRecentCartographerResponse> recentListNewData);

        void deleteSuccess();

        void addSuccess();

        void setOpenOrCloseSuccess();

        void getAiRevisionDurationAndNumSuccess(GetAiRevisionResponse response);

        void stopAiRevisionSuccess();
    }


    interface RetoucherMode extends IMode {
        void getLive(GetLiveCartographerRequest request, RetoucherModeCallback callBack);

        /**
         * Uses the same request type as getLive, so one request object can serve both calls.
         */
        void getRecent(GetLiveCartographerRequest request, RetoucherModeCallback callBack);

        void delete(DeleteCartographerRequest request, RetoucherModeCallback callBack);

        void add(AddCartographerRequest request, RetoucherModeCallback callBack);

        void setOpenOrClose(String albumCode, boolean open,RetoucherModeCallback callBack);

        void getAiRevisionDurationAndNum(String albumCode, RetoucherModeCallback callBack);

        void stopAiRevision(String albumCode, RetoucherModeCallback callBack);

    }

    interface RetoucherModeCallback extends ICallBack {
        void getLiveSuccess(GetLiveCartographerResponse response);

        void getRecentSuccess(List<GetRecentCartographerResponse> recentListNewData);

        void deleteSuccess();

        void addSuccess();

        void setOpenOrCloseSuccess();

        void getAiRevisionDurationAndNumSuccess(GetAiRevisionResponse response);
        void stopAiRevisionSuccess();
    }
}
