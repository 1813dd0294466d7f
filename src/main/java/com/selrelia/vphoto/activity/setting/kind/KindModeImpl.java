/*
 * Sends the kind screen's six requests and reports each outcome through a KindCallback. Each
 * method builds a request bean where needed, calls the matching getApi() endpoint, applies
 * RxTransformerUtil.compose() and subscribes with a BaseObserver. On failure the observer runs its
 * base handling, then callback.onFail, then onComplete. On success it calls the matching success
 * method, then onComplete, so onComplete follows either outcome.
 */
package com.selrelia.vphoto.activity.setting.kind;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.AddTagRequest;
import com.lanvozo.moudle_base.bean.DeleteTagRequest;
import com.lanvozo.moudle_base.bean.EditTagRequest;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.lanvozo.moudle_base.bean.IsShowTagRequest;
import com.lanvozo.moudle_base.bean.MoveSortRequest;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

import java.util.List;

public class KindModeImpl extends BaseMode implements KindContract.KindMode {
    @Override
    public void getTag(String albumCode,KindContract.KindCallback callback) {
        // Fetches the tags of albumCode. Only this method inspects the response data; the others
        // ignore their String body.
        getApi().getTag(albumCode).compose(RxTransformerUtil.compose()).
                subscribe(new BaseObserver<List<GetTagResponse>>() {
                    @Override
                    public void onFailure(int responseCode, String reason) {
                        // The base failure handling runs before the callback is told, and
                        // onComplete is called only after onFail.
                        super.onFailure(responseCode, reason);
                        callback.onFail(responseCode, reason);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<List<GetTagResponse>> baseResultBean) {
                        // A null data field counts as a failure with code -1, followed by
                        // onComplete. An empty list is not null and passes through, so the
                        // activity shows no rows.
                        if (baseResultBean.getData() != null) {
                            callback.getTagSuccess(baseResultBean.getData());
                        } else {
                            callback.onFail(-1, "返回数据为空");
                        }
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void addTag(String albumCode, String name, int tagIndex, KindContract.KindCallback callback) {
        AddTagRequest addTagRequest = new AddTagRequest();
        // The index is the one the activity computed: one past the last loaded tag, or 0 for an
        // empty list.
        addTagRequest.setTagIndex(tagIndex);
        addTagRequest.setName(name);
        addTagRequest.setAlbumCode(albumCode);
        getApi().addTag(addTagRequest).compose(RxTransformerUtil.compose()).
                subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int responseCode, String reason) {
                        super.onFailure(responseCode, reason);
                        callback.onFail(responseCode, reason);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> baseResultBean) {
                        // The String in the result is not read, and success is reported with no
                        // data.
                        callback.addTagSuccess();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void deleteTag(String albumCode, int id, boolean isShow, int tagIndex, KindContract.KindCallback callback) {
        DeleteTagRequest deleteTagRequest = new DeleteTagRequest();
        // Besides the id, the delete request carries the tag's show flag and tagIndex as the
        // activity read them.
        deleteTagRequest.setTagIndex(tagIndex);
        deleteTagRequest.setAlbumCode(albumCode);
        deleteTagRequest.setId(id);
        deleteTagRequest.setIsShow(isShow);
        getApi().deleteTag(deleteTagRequest).compose(RxTransformerUtil.compose()).
                subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int responseCode, String reason) {
                        super.onFailure(responseCode, reason);
                        callback.onFail(responseCode, reason);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> baseResultBean) {
                        callback.deleteTagSuccess();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void editTag(String albumCode, int id, String name, KindContract.KindCallback callback) {
        EditTagRequest editTagRequest = new EditTagRequest();
        // Editing sends only the album, the id and the new name; order and visibility are not part
        // of it.
        editTagRequest.setAlbumCode(albumCode);
        editTagRequest.setId(id);
        editTagRequest.setName(name);
        getApi().editTag(editTagRequest).compose(RxTransformerUtil.compose()).
                subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int responseCode, String reason) {
                        super.onFailure(responseCode, reason);
                        callback.onFail(responseCode, reason);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> baseResultBean) {
                        callback.editTagSuccess();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void isShowTag(String albumCode, int id, boolean isShow, int tagIndex, KindContract.KindCallback callback) {
        IsShowTagRequest isShowTagRequest = new IsShowTagRequest();
        isShowTagRequest.setAlbumCode(albumCode);
        isShowTagRequest.setId(id);
        // isShow is the state to set, not the current one; the activity passes the row's flag
        // inverted.
        isShowTagRequest.setIsShow(isShow);
        isShowTagRequest.setTagIndex(tagIndex);
        getApi().isShowTag(isShowTagRequest).compose(RxTransformerUtil.compose()).
                subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int responseCode, String reason) {
                        super.onFailure(responseCode, reason);
                        callback.onFail(responseCode, reason);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> baseResultBean) {
                        callback.isShowTagSuccess();
                        callback.onComplete();
                    }
                });
    }

    @Override
    public void moveSort(MoveSortRequest moveSortRequest, KindContract.KindCallback callback) {
        // The request is sent as given; unlike the other methods, no bean is built here.
        getApi().moveSort(moveSortRequest).compose(RxTransformerUtil.compose()).
                subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int responseCode, String reason) {
                        super.onFailure(responseCode, reason);
                        callback.onFail(responseCode, reason);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<String> baseResultBean) {
                        callback.moveSortSuccess();
                        callback.onComplete();
                    }
                });
    }
}
