/*
 * Fetches an album's share data and hands the outcome to a ShareView. The constructor builds the
 * ShareApi service once. Each getAlbumShare call sends the album serial as the only form field,
 * then reports either the data or the failure message.
 */
package com.lanvozo.moudle_base.share;

import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.http.RetrofitCreater;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import java.util.HashMap;

public class SharePresenter {
    ShareApi retrofitService;
    ShareView shareView;

    public SharePresenter(ShareView shareView) {
        retrofitService = RetrofitCreater.createRetrofitService(ShareApi.class);
        this.shareView = shareView;
    }

    /**
     * 获取相册分享信息
     */
    public void getAlbumShare(String albumSn) {
        HashMap<String, String> map = new HashMap<>();
        map.put("albumSn", albumSn);
        retrofitService.getShareData(map)
                .compose(RxTransformerUtil.compose())//设置统一转换器
                .subscribe(new BaseObserver<ShareDataEntity>() {
                    @Override
                    public void onSuccess(BaseResultBean<ShareDataEntity> resultBean) {
                        // The entity from resultBean.getData() is passed on without a null check.
                        shareView.getShareDataSuc(resultBean.getData());
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The base failure handling runs first. The view then gets only the
                        // message; the code is not forwarded.
                        super.onFailure(code, message);
                        shareView.getShareDataError(message);
                    }
                });
    }

}
