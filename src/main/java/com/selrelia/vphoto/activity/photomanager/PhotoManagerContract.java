/*
 * Declares the photo manager's model-view-presenter interfaces. The mode issues the requests and
 * reports each outcome to a PhotoManagerCallback, whose implementer passes successes on to the
 * matching PhotoManagerView method. Failure and completion arrive through onFail and onComplete,
 * which are inherited from ICallBack.
 */
package com.selrelia.vphoto.activity.photomanager;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.base.IMode;
import com.lanvozo.moudle_base.bean.DeletePhotoBatchRequest;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.lanvozo.moudle_base.bean.QueryPhotoListRequest;
import com.lanvozo.moudle_base.bean.QueryPhotoListResponse;

import java.util.List;

public class PhotoManagerContract {

    /**
     * Implemented by the screen; each method receives the result of one successful request.
     */
    public interface PhotoManagerView extends BaseView{

        void getTagSuccess(List<GetTagResponse> tags);

        void addTagSuccess();

        void getStorageDetailsSuccess(GetStorageDetailsResponse data);

        void queryPhotoListSuccess(QueryPhotoListResponse data);

        void deletePhotoSuccess();
    }

    public interface PhotoManagerMode extends IMode{

        void getTag(String albumCode,PhotoManagerCallback callback);

        /**
         * tagIndex is sent to the server as the tag index.
         */
        void addTag(String albumCode, String kind, int tagIndex, PhotoManagerCallback callback);

        void getStorageDetails(PhotoManagerCallback callback);

        void queryPhotoList(QueryPhotoListRequest request, PhotoManagerCallback callback);

        /**
         * Takes no callback, so no outcome of this call reaches a PhotoManagerCallback.
         */
        void deletePhotoBatch();

        void deletePhoto(DeletePhotoBatchRequest request, PhotoManagerCallback callback);
    }

    public interface PhotoManagerCallback extends ICallBack{

        void getTagSuccess(List<GetTagResponse> tagList);

        void addTagSuccess();

        void getStorageDetailsSuccess(GetStorageDetailsResponse getStorageDetailsResponse);

        void queryPhotoListSuccess(QueryPhotoListResponse queryPhotoListResponse);

        void deletePhotoSuccess();
    }
}
