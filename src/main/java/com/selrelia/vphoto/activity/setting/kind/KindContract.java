/*
 * Defines the three roles of the kind screen. KindMode sends the album's tag requests and reports
 * through KindCallback, and KindView receives the results in the activity. KindCallback and
 * KindView declare the same six success methods, so each result can be passed on under the same
 * name.
 */
package com.selrelia.vphoto.activity.setting.kind;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.lanvozo.moudle_base.bean.MoveSortRequest;

import java.util.List;

public class KindContract {
    /**
     * KindModeImpl also calls onFail and onComplete on it, which are inherited from ICallBack.
     */
    interface KindCallback extends ICallBack {
        void getTagSuccess(List<GetTagResponse> getTagResponses);

        void addTagSuccess();

        void deleteTagSuccess();

        void editTagSuccess();

        void isShowTagSuccess();

        void moveSortSuccess();
    }

    interface KindMode extends IMode {
        void getTag(String albumCode,KindCallback callback);

        void addTag(String albumCode, String name, int tagIndex, KindCallback callback);

        void deleteTag(String albumCode, int id, boolean isShow, int tagIndex, KindCallback callback);

        void editTag(String albumCode, int id, String name, KindCallback callback);

        void isShowTag(String albumCode, int id, boolean isShow, int tagIndex, KindCallback callback);

        /**
         * Unlike the other methods it takes a ready-made request, so the caller builds the id
         * list.
         */
        void moveSort(MoveSortRequest request, KindCallback callback);
    }

    interface KindView extends BaseView {
        void getTagSuccess(List<GetTagResponse> getTagResponses);

        void addTagSuccess();

        void deleteTagSuccess();

        void editTagSuccess();

        void isShowTagSuccess();

        void moveSortSuccess();
    }
}
