/*
 * Runs the album search through the shared API using the common Rx transformer, and turns the
 * observer's outcome into callback calls. Both the failure path and the success path end with
 * onComplete.
 */
package com.lanvozo.photo.workspace.activity.search_album;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.ShowAlbumRequest;
import com.lanvozo.moudle_base.bean.ShowAlbumResponse;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

public class SearchAlbumMode extends BaseMode implements SearchAlbumContract.SearchAlbumMode {
    @Override
    public void search(ShowAlbumRequest request, SearchAlbumContract.SearchCallback callback) {
        getApi().showAlbum(request).compose(RxTransformerUtil.compose()).subscribe(new BaseObserver<ShowAlbumResponse>(){
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                callback.onFail(code, msg);
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseResultBean<ShowAlbumResponse> value) {
                // A response without data counts as a failure with code -1. The presenter's onFail
                // reads the second argument as the message, so it covers this case as well.
                if (null != value && null != value.getData()) {
                    callback.searchResult(value.getData());
                } else {
                    callback.onFail(-1, "返回数据为空");
                }
                callback.onComplete();
            }
        });
    }
}
