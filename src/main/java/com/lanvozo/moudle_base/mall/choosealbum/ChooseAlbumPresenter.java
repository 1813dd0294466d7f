/*
 * Loads albums from the living list for a picker screen through one API endpoint and reports each
 * outcome to an attached view. The first-page, load-more and search requests all send the same
 * fixed filters, optionally narrowed by the haveDigitalTicket flag, and differ only in page number
 * and topic. The pageNum field is the state shared by the first-page and load-more calls:
 * getMoreAlbums always asks for the page after the last one recorded, so it assumes the first page
 * is already loaded. A separate request looks up the order id for a shoot order and hands it to
 * the view.
 */
package com.lanvozo.moudle_base.mall.choosealbum;

import android.text.TextUtils;

import com.lanvozo.moudle_base.base.BasePresenter;
import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.bean.LivingBean;
import com.lanvozo.moudle_base.commondentity.ShootOrderDetailEntity;
import com.lanvozo.moudle_base.http.BaseModuleApi;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.http.RetrofitCreater;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import java.util.HashMap;

public class ChooseAlbumPresenter extends BasePresenter<ChooseAlbumPresenter.ChooseAlbumView> {

    /**
     * One Retrofit service instance is created per presenter when the field is initialised, and
     * every request below uses it.
     */
    private final BaseModuleApi mBaseModuleApi = RetrofitCreater.createRetrofitService(BaseModuleApi.class);

    /**
     * The view is attached at once, so callbacks can reach it as soon as any request method runs.
     */
    public ChooseAlbumPresenter(ChooseAlbumView view) {
        attachView(view);
    }

    /**
     * Number of the most recently requested album page. getFirstPageAlbums sets it to 1,
     * getMoreAlbums raises it and steps it back when that request fails, and findAlbumByName
     * leaves it untouched.
     */
    private int pageNum = 1;

    /**
     * 获取作品列表
     */
    public void getFirstPageAlbums(boolean isOvertimeFee) {
        // Resetting here makes a refresh restart paging, so the next getMoreAlbums asks for page
        // 2.
        pageNum = 1;
        HashMap<String, String> params = new HashMap<>();
        // Without the flag, the haveDigitalTicket key is left out of the request entirely rather
        // than sent with another value.
        if (isOvertimeFee) {
            params.put("haveDigitalTicket", "1");
        }
        params.put("albumShowType", "2");
        params.put("collaboration", "0");
        params.put("sort", "1");
        params.put("livingType", "1");
        params.put("pageSize", String.valueOf(ChooseAlbumActivity.DEFAULT_PAGE_SIZE));
        params.put("pageNumber", String.valueOf(pageNum));
        mBaseModuleApi.findAlLivingList(params)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<LivingBean>() {
                    @Override
                    public void onSuccess(BaseResultBean<LivingBean> responseData) {
                        // Every callback checks getView() for null first, so a response that
                        // arrives when no view is returned is dropped instead of being delivered.
                        if (getView() != null) {
                            getView().onGetFirstPageAlbumsSuccess(responseData.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        super.onFailure(code, errorMessage);
                        if (getView() != null) {
                            getView().onGetFirstPageAlbumsFail(errorMessage);
                        }
                    }
                });
    }

    /**
     * 上拉加载
     */
    public void getMoreAlbums(boolean isOvertimeFee) {
        // The page is advanced before the request is sent, and onFailure steps it back.
        pageNum++;
        // Captures the page this call asked for, so the failure handler can tell whether pageNum
        // has moved since the request was sent.
        final int requestedPage = pageNum;
        HashMap<String, String> params = new HashMap<>();
        if (isOvertimeFee) {
            params.put("haveDigitalTicket", "1");
        }
        params.put("albumShowType", "2");
        params.put("collaboration", "0");
        params.put("sort", "1");
        params.put("livingType", "1");
        params.put("pageSize", String.valueOf(ChooseAlbumActivity.DEFAULT_PAGE_SIZE));
        params.put("pageNumber", String.valueOf(pageNum));
        mBaseModuleApi.findAlLivingList(params)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<LivingBean>() {
                    @Override
                    public void onSuccess(BaseResultBean<LivingBean> responseData) {
                        if (getView() != null) {
                            LogS.i("mumu", "onGetMoreAlbumsSuccess");
                            getView().onGetMoreAlbumsSuccess(responseData.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        super.onFailure(code, errorMessage);
                        // Rolls back only if no other call has changed pageNum. Example: pageNum
                        // is 3, this call requests 4 and fails, so pageNum returns to 3; if
                        // getFirstPageAlbums had reset it to 1 in the meantime, 1 differs from 4
                        // and the reset is kept.
                        if (pageNum == requestedPage) {
                            pageNum = requestedPage - 1;
                        }
                        if (getView() != null) {
                            LogS.i("mumu", "onGetMoreAlbumsFail");
                            getView().onGetMoreAlbumsFail(errorMessage);
                        }
                    }
                });
    }

    /**
     * 搜索作品
     */
    public void findAlbumByName(String name, boolean isOvertimeFee) {
        HashMap<String, String> params = new HashMap<>();
        if (isOvertimeFee) {
            params.put("haveDigitalTicket", "1");
        }
        params.put("albumShowType", "2");
        params.put("collaboration", "0");
        params.put("sort", "1");
        // The search text is sent as topic and the page is always 1. pageNum is not changed, so a
        // later getMoreAlbums continues from whatever pageNum holds and does not send the topic.
        params.put("topic", name);
        params.put("livingType", "1");
        params.put("pageSize", String.valueOf(ChooseAlbumActivity.DEFAULT_PAGE_SIZE));
        params.put("pageNumber", String.valueOf(1));
        mBaseModuleApi.findAlLivingList(params)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<LivingBean>() {
                    @Override
                    public void onSuccess(BaseResultBean<LivingBean> responseData) {
                        if (getView() != null) {
                            LogS.i("mumu", "onSearchAlbumSuccess");
                            getView().onSearchAlbumSuccess(responseData.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        super.onFailure(code, errorMessage);
                        if (getView() != null) {
                            LogS.i("mumu", "onSearchAlbumFail");
                            getView().onSearchAlbumFail(errorMessage);
                        }
                    }
                });
    }

    /**
     * 根据拍摄订单id，查找父订单id。
     */
    public void getParentOrderId(long shootOrderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("shootOrderId", String.valueOf(shootOrderId));
        mBaseModuleApi.findShootOrderDetail(params)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<ShootOrderDetailEntity>() {
                    @Override
                    public void onSuccess(BaseResultBean<ShootOrderDetailEntity> responseBean) {
                        if (getView() != null) {
                            // A successful response still counts as a failure when it carries no
                            // data or an empty orderId. In that case the view receives a fixed
                            // message instead of a server error text.
                            if (responseBean.getData() != null && !TextUtils.isEmpty(responseBean.getData().getOrderId())) {
                                getView().onGetParentOrderIdSuccess(responseBean.getData().getOrderId());
                            } else {
                                getView().onGetParentOrderIdFail("该订单不支持追加超时费");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        super.onFailure(code, errorMessage);
                        if (getView() != null) {
                            getView().onGetParentOrderIdFail(errorMessage);
                        }
                    }
                });
    }

    /**
     * Callbacks come in success and failure pairs, one pair per request. Failures receive only the
     * error message, and the album success callbacks receive the LivingBean data as returned,
     * without a null check.
     */
    public interface ChooseAlbumView extends BaseView {

        void onGetFirstPageAlbumsSuccess(LivingBean livingBean);

        void onGetMoreAlbumsSuccess(LivingBean livingBean);

        void onSearchAlbumSuccess(LivingBean livingBean);

        void onGetFirstPageAlbumsFail(String msg);

        void onGetMoreAlbumsFail(String msg);

        void onSearchAlbumFail(String msg);

        void onGetParentOrderIdSuccess(String id);

        void onGetParentOrderIdFail(String msg);
    }
}
