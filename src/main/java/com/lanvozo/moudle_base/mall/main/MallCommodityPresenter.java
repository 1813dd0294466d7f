/*
 * Loads mall commodities of one exhibition type from the server, caches them in Realm and hands
 * them to the attached MallCommodityView. Four public methods share one flow and differ only in
 * the numbers 1 to 4, which are sent as "type" and stamped as the exhibition type. The request
 * runs on the IO scheduler and its result is observed on the Android main thread. A non-empty
 * goods list is converted, cached and delivered. A null body, an empty list or a failure falls
 * back to getDataFromLocal for the same number. Whenever the response body is present, the first
 * group of new goods is also stored as transaction commodities.
 */
package com.lanvozo.moudle_base.mall.main;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.base.BasePresenter;
import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.bean.MallCommodityResponseBean;
import com.lanvozo.moudle_base.dao.ExhibitionCommodityRealmDao;
import com.lanvozo.moudle_base.dao.TransactionCommodityRealmDao;
import com.lanvozo.moudle_base.dao.realmbean.ExhibitionCommodityBean;
import com.lanvozo.moudle_base.dao.realmbean.TransactionCommodityBean;
import com.lanvozo.moudle_base.http.BaseModuleApi;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.http.RetrofitCreater;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MallCommodityPresenter extends BasePresenter<MallCommodityPresenter.MallCommodityView> {
    /**
     * Created once per presenter and reused by all four requests.
     */
    private final BaseModuleApi mRetrofitService;

    public MallCommodityPresenter(MallCommodityView view) {
        mRetrofitService = RetrofitCreater.createRetrofitService(BaseModuleApi.class);
        // The view is attached at construction, so getView is non-null until the base class
        // detaches it.
        attachView(view);
    }

    /**
     * Requests exhibition type 1. The fragment calls this for the ALBUM page.
     */
    public void getAlbumCommodities() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", String.valueOf(BaseApplication.mContext.getUserIds()));
        hashMap.put("clientType", "2");
        hashMap.put("type", "1");
        hashMap.put("pageNum", "1");
        // Always asks for page 1 with 99 items. No later page is requested, so a type with more
        // than 99 goods shows only the first 99.
        hashMap.put("pageSize", "99");
        mRetrofitService.getMallCommodities(hashMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<MallCommodityResponseBean>() {
            @Override
            public void onSuccess(BaseResultBean<MallCommodityResponseBean> responseBean) {
                // With no view attached, the whole response is dropped, including the Realm
                // caching and the transaction insert.
                if (getView() != null) {
                    if (responseBean.getData() != null) {
                        List<MallCommodityResponseBean.GoodsIndexDtoBean> goodsIndexDtos = responseBean.getData().getGoodsIndexDto();
                        // A list that is null or empty counts as no data and goes to the cache for
                        // type 1, rather than clearing the list.
                        if (goodsIndexDtos == null || goodsIndexDtos.isEmpty()) {
                            getDataFromLocal(1);
                        } else {
                            List<ExhibitionCommodityBean> list = new ArrayList<>();
                            for (MallCommodityResponseBean.GoodsIndexDtoBean goodsIndexDto : goodsIndexDtos) {
                                ExhibitionCommodityBean exhibitionCommodityBean = new ExhibitionCommodityBean(goodsIndexDto);
                                // Stamped with the same number as the request, so
                                // getDataFromLocal(1) can find these rows after a later failure.
                                exhibitionCommodityBean.setExhibitionType(1);
                                list.add(exhibitionCommodityBean);
                            }
                            // 直接缓存
                            ExhibitionCommodityRealmDao.insertOrUpdateExhibitionCommodities(list);
                            // Delivered after the cache write, so the list shown and the cached
                            // rows are the same objects.
                            getView().onGetCommoditiesSuccess(list);
                        }
                        // Runs even when goodsIndexDto was empty, as long as the response body
                        // itself is non-null.
                        insertTransactionCommodity(responseBean);
                    } else {
                        getDataFromLocal(1);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // super.onFailure runs first and the cache fallback follows. getDataFromLocal does
                // its own null-view check.
                getDataFromLocal(1);
            }
        });
    }

    /**
     * Same flow as getAlbumCommodities, with "type" and the exhibition type set to 2. The fragment
     * uses it for RETOUCH_SERVICE.
     */
    public void getRetouchServiceCommodities() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", String.valueOf(BaseApplication.mContext.getUserIds()));
        hashMap.put("clientType", "2");
        hashMap.put("type", "2");
        hashMap.put("pageNum", "1");
        hashMap.put("pageSize", "99");
        mRetrofitService.getMallCommodities(hashMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<MallCommodityResponseBean>() {
            @Override
            public void onSuccess(BaseResultBean<MallCommodityResponseBean> responseBean) {
                if (getView() != null) {
                    if (responseBean.getData() != null) {
                        List<MallCommodityResponseBean.GoodsIndexDtoBean> goodsIndexDtos = responseBean.getData().getGoodsIndexDto();
                        if (goodsIndexDtos == null || goodsIndexDtos.isEmpty()) {
                            getDataFromLocal(2);
                        } else {
                            List<ExhibitionCommodityBean> list = new ArrayList<>();
                            for (MallCommodityResponseBean.GoodsIndexDtoBean goodsIndexDto : goodsIndexDtos) {
                                ExhibitionCommodityBean exhibitionCommodityBean = new ExhibitionCommodityBean(goodsIndexDto);
                                // Tags with 2 so a later getDataFromLocal(2) returns these rows.
                                exhibitionCommodityBean.setExhibitionType(2);
                                list.add(exhibitionCommodityBean);
                            }
                            // 直接缓存
                            ExhibitionCommodityRealmDao.insertOrUpdateExhibitionCommodities(list);
                            getView().onGetCommoditiesSuccess(list);
                        }
                        insertTransactionCommodity(responseBean);
                    } else {
                        getDataFromLocal(2);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                getDataFromLocal(2);
            }
        });
    }

    /**
     * Same flow with type 3, used for the CLOUD_STORAGE page.
     */
    public void getCloudStorageCommodities() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", String.valueOf(BaseApplication.mContext.getUserIds()));
        hashMap.put("clientType", "2");
        hashMap.put("type", "3");
        hashMap.put("pageNum", "1");
        hashMap.put("pageSize", "99");
        mRetrofitService.getMallCommodities(hashMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<MallCommodityResponseBean>() {
            @Override
            public void onSuccess(BaseResultBean<MallCommodityResponseBean> responseBean) {
                if (getView() != null) {
                    if (responseBean.getData() != null) {
                        List<MallCommodityResponseBean.GoodsIndexDtoBean> goodsIndexDtos = responseBean.getData().getGoodsIndexDto();
                        if (goodsIndexDtos == null || goodsIndexDtos.isEmpty()) {
                            getDataFromLocal(3);
                        } else {
                            List<ExhibitionCommodityBean> list = new ArrayList<>();
                            for (MallCommodityResponseBean.GoodsIndexDtoBean goodsIndexDto : goodsIndexDtos) {
                                ExhibitionCommodityBean exhibitionCommodityBean = new ExhibitionCommodityBean(goodsIndexDto);
                                // Tags with 3 so a later getDataFromLocal(3) returns these rows.
                                exhibitionCommodityBean.setExhibitionType(3);
                                list.add(exhibitionCommodityBean);
                            }
                            // 直接缓存
                            ExhibitionCommodityRealmDao.insertOrUpdateExhibitionCommodities(list);
                            getView().onGetCommoditiesSuccess(list);
                        }
                        insertTransactionCommodity(responseBean);
                    } else {
                        getDataFromLocal(3);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                getDataFromLocal(3);
            }
        });
    }

    /**
     * Same flow with type 4. The fragment calls it for the DEVICE page.
     */
    public void getVboxCommodities() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", String.valueOf(BaseApplication.mContext.getUserIds()));
        hashMap.put("clientType", "2");
        hashMap.put("type", "4");
        hashMap.put("pageNum", "1");
        hashMap.put("pageSize", "99");
        mRetrofitService.getMallCommodities(hashMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<MallCommodityResponseBean>() {
            @Override
            public void onSuccess(BaseResultBean<MallCommodityResponseBean> responseBean) {
                if (getView() != null) {
                    if (responseBean.getData() != null) {
                        List<MallCommodityResponseBean.GoodsIndexDtoBean> goodsIndexDtos = responseBean.getData().getGoodsIndexDto();
                        if (goodsIndexDtos == null || goodsIndexDtos.isEmpty()) {
                            getDataFromLocal(4);
                        } else {
                            List<ExhibitionCommodityBean> list = new ArrayList<>();
                            for (MallCommodityResponseBean.GoodsIndexDtoBean goodsIndexDto : goodsIndexDtos) {
                                ExhibitionCommodityBean exhibitionCommodityBean = new ExhibitionCommodityBean(goodsIndexDto);
                                // Tags with 4 so a later getDataFromLocal(4) returns these rows.
                                exhibitionCommodityBean.setExhibitionType(4);
                                list.add(exhibitionCommodityBean);
                            }
                            // 直接缓存
                            ExhibitionCommodityRealmDao.insertOrUpdateExhibitionCommodities(list);
                            getView().onGetCommoditiesSuccess(list);
                        }
                        insertTransactionCommodity(responseBean);
                    } else {
                        getDataFromLocal(4);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                getDataFromLocal(4);
            }
        });
    }

    /**
     * Fallback shared by all empty and failed responses. It returns the rows last cached with the
     * given exhibition type. For example, a failed type 3 request with five cached type 3 rows
     * shows those five and no error. Zero cached rows instead sends the fixed error text to
     * showNetError.
     */
    private void getDataFromLocal(int exhibitionType) {
        if (getView() == null) {
            return;
        }
        List<ExhibitionCommodityBean> localData = ExhibitionCommodityRealmDao.query(exhibitionType);
        if (localData == null || localData.isEmpty()) {
            getView().showNetError("查询商品失败，请检查网络");
        } else {
            getView().onGetCommoditiesSuccess(localData);
        }
    }

    /**
     * The caller must have checked that responseBean.getData() is non-null, because it is
     * dereferenced here. Only the item list of the first GoodsNewDto group is read, and any
     * further groups are ignored. Nothing is written when that group or its item list is null or
     * empty.
     */
    private void insertTransactionCommodity(BaseResultBean<MallCommodityResponseBean> responseBean) {
        List<MallCommodityResponseBean.GoodsNewDtoBean> goodsNewDtos = responseBean.getData().getGoodsNewDto();
        if (goodsNewDtos != null && !goodsNewDtos.isEmpty()) {
            List<MallCommodityResponseBean.GoodsNewDtoBean.GoodsItemDtosBean> itemDtos = goodsNewDtos.get(0).getGoodsItemDtos();
            if (itemDtos != null && !itemDtos.isEmpty()) {
                List<TransactionCommodityBean> list = new ArrayList<>();
                for (MallCommodityResponseBean.GoodsNewDtoBean.GoodsItemDtosBean itemDto : itemDtos) {
                    TransactionCommodityBean transactionCommodityBean = new TransactionCommodityBean(itemDto);
                    list.add(transactionCommodityBean);
                }
                // The rows are stored but not sent to the view.
                TransactionCommodityRealmDao.insertOrUpdate(list);
            }
        }
    }

    /**
     * The one success callback. Errors and progress reach the view through the BaseView methods it
     * extends.
     */
    public interface MallCommodityView extends BaseView {
        void onGetCommoditiesSuccess(List<ExhibitionCommodityBean> list);
    }
}
