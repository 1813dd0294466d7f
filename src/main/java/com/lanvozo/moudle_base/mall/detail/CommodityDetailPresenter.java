/*
 * Fetches the data a commodity detail screen needs with three independent requests: the user's
 * album service, the user's cloud storage space and the list of cloud storage goods. Each request
 * forwards its result to its own view callback, while failures go to the showNetError method the
 * view inherits from BaseView. The methods share no state and can be called in any order.
 */
package com.lanvozo.moudle_base.mall.detail;

import com.lanvozo.moudle_base.base.BasePresenter;
import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.bean.CloudStorageCommodityResponse;
import com.lanvozo.moudle_base.bean.UserIdAndTypeResponse;
import com.lanvozo.moudle_base.bean.UserSpaceListEntity;
import com.lanvozo.moudle_base.http.BaseModuleApi;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.http.RetrofitCreater;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import java.util.HashMap;
import java.util.Map;

public class CommodityDetailPresenter extends BasePresenter<CommodityDetailPresenter.CommodityDetailView> {

    private final BaseModuleApi baseModuleApi = RetrofitCreater.createRetrofitService(BaseModuleApi.class);

    public CommodityDetailPresenter(CommodityDetailView view) {
        attachView(view);
    }

    /**
     * 查询用户相册状态
     */
    public void getUserAlbumStatus() {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "2");
        baseModuleApi.findByUserIdAndType(param)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<UserIdAndTypeResponse>() {
                    @Override
                    public void onSuccess(BaseResultBean<UserIdAndTypeResponse> bean) {
                        // Success is forwarded only when data is present and its serviceType is 2.
                        // Any other successful response, including one with null data, produces no
                        // callback at all, so the view gets neither a result nor an error.
                        if (getView() != null && bean.getData() != null && bean.getData().getServiceType() == 2) {
                            getView().onGetUserAlbumInfoSuccess(bean.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        super.onFailure(code, errorMessage);
                        if (getView() != null) {
                            getView().showNetError(errorMessage);
                        }
                    }
                });
    }

    /**
     * 查询用户云存储状态
     */
    public void getUserCloudStorageStatus() {
        // No parameters are added; the empty map is still passed because the query call takes a
        // map.
        HashMap<String, String> param = new HashMap<>();
        baseModuleApi.queryUserLibrary(param)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<UserSpaceListEntity>() {
                    @Override
                    public void onSuccess(BaseResultBean<UserSpaceListEntity> responseBean) {
                        if (getView() != null) {
                            // A successful response without data is reported through showNetError
                            // with a fixed message, so the view handles it the same way as a
                            // network failure.
                            if (responseBean.getData() != null) {
                                getView().onGetUserCloudStorageInfoSuccess(responseBean.getData());
                            } else {
                                getView().showNetError("获取云存信息失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        super.onFailure(code, errorMessage);
                        if (getView() != null) {
                            getView().showNetError(errorMessage);
                        }
                    }
                });
    }

    /**
     * 获取云存储商品列表
     */
    public void getCloudStorageCommodities() {
        Map<String, String> param = new HashMap<>();
        // Only type 1 goods are requested. The data is handed over without a null check, unlike
        // the cloud storage status query.
        param.put("type", "1");
        baseModuleApi.recommendLibraryGoodsList(param)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<CloudStorageCommodityResponse>() {
                    @Override
                    public void onSuccess(BaseResultBean<CloudStorageCommodityResponse> responseData) {
                        if (getView() != null) {
                            getView().onGetCloudStorageCommoditiesSuccess(responseData.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        super.onFailure(code, errorMessage);
                        if (getView() != null) {
                            getView().showNetError(errorMessage);
                        }
                    }
                });
    }

    /**
     * Only success callbacks are declared here. Every failure in this presenter reaches the view
     * through showNetError, so the view cannot tell which of the three requests failed.
     */
    public interface CommodityDetailView extends BaseView {
        void onGetUserAlbumInfoSuccess(UserIdAndTypeResponse data);

        void onGetUserCloudStorageInfoSuccess(UserSpaceListEntity data);

        void onGetCloudStorageCommoditiesSuccess(CloudStorageCommodityResponse data);
    }
}
