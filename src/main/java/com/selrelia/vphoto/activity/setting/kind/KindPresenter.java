/*
 * Drives the album tag (kind) settings screen. Each public action shows a progress indicator, then
 * hands its arguments to KindModeImpl with this presenter as the callback. The model answers
 * through the KindCallback methods, and each success is passed on unchanged to the view.
 * onComplete hides the progress indicator, and onFail passes an error message to the view.
 */
package com.selrelia.vphoto.activity.setting.kind;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.GetTagResponse;
import com.lanvozo.moudle_base.bean.MoveSortRequest;

import java.util.List;

public class KindPresenter extends NewBasePresenter<KindContract.KindView,KindModeImpl> implements KindContract.KindCallback{

    @Override
    protected KindModeImpl createMode() {
        return new KindModeImpl();
    }

    public void getData(String albumCode){
        showProgress();
        getMode().getTag(albumCode,this);
    }
    public void addTag(String albumCode, String name, int sort){
        showProgress();
        getMode().addTag(albumCode,name,sort,this);
    }
    public void deleteTag(String albumCode,int id,boolean isShow,int sort){
        showProgress();
        getMode().deleteTag(albumCode,id,isShow,sort,this);
    }
    public void editTag(String albumCode,int id,String name){
        showProgress();
        getMode().editTag(albumCode,id,name,this);
    }
    public void isShowOrNotTag(String albumCode,int id,boolean isShow,int sort){
        showProgress();
        getMode().isShowTag(albumCode,id,isShow,sort,this);
    }
    public void moveSortTag(String albumCode, List<Integer> idList){
        // The album code and id list are packed into one request object, and the list keeps the
        // order the caller gave it.
        MoveSortRequest request=new MoveSortRequest();
        request.setAlbumCode(albumCode);
        request.setList(idList);
        showProgress();
        getMode().moveSort(request,this);
    }
    @Override
    public void onFail(Object... objects) {
        // The model must pass the error message as the second argument, because fewer than two
        // arguments throws ArrayIndexOutOfBoundsException. The progress indicator is not hidden
        // here; onComplete does that.
        getView().showNetError(objects[1].toString());
    }

    @Override
    public void onComplete(Object... objects) {
        dismissProgress();
    }

    @Override
    public void getTagSuccess(List<GetTagResponse> getTagResponse) {
        getView().getTagSuccess(getTagResponse);
    }

    @Override
    public void addTagSuccess() {
        getView().addTagSuccess();
    }

    @Override
    public void deleteTagSuccess() {
        getView().deleteTagSuccess();
    }

    @Override
    public void editTagSuccess() {
        getView().editTagSuccess();
    }

    @Override
    public void isShowTagSuccess() {
        getView().isShowTagSuccess();
    }

    @Override
    public void moveSortSuccess() {
        getView().moveSortSuccess();
    }
}
