/*
 * Connects the task picker view to the task repository. Each request goes to IAssTaskModel with an
 * observer that forwards the outcome to the attached view. Both callbacks check getView first, so
 * results arriving after the view detaches are dropped.
 */
package com.renmera.vcloud.moudle_uploadpic.uibindtasks;

import com.lanvozo.moudle_base.base.BasePresenter;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.renmera.vcloud.moudle_uploadpic.javabean.TaskListBean;
import com.renmera.vcloud.moudle_uploadpic.repository.AssTaskModel;
import com.renmera.vcloud.moudle_uploadpic.repository.impl.IAssTaskModel;
import com.renmera.vcloud.moudle_uploadpic.view.AssTaskView;

public class IAssTaskPresenter extends BasePresenter<AssTaskView> implements AssTaskPresenter {


    private AssTaskModel assTaskModel;

    public IAssTaskPresenter() {
        assTaskModel = new IAssTaskModel();
    }

    @Override
    public void getTaskListBean(int page, int per, String taskName ,String taskId) {
        assTaskModel.getTaskList(page, per,taskName ,taskId, new BaseObserver<TaskListBean>() {
            @Override
            public void onSuccess(BaseResultBean<TaskListBean> t) {
                // Only a non-null result with code 0 is forwarded. Other codes reach neither view
                // callback from this method.
                if(t != null && t.getCode() == 0 && getView() != null) {
                    getView().getTaskListBean(t.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The base failure handling runs first. Then the view gets the message, which it
                // uses to step its page back and mark load-more as failed.
                super.onFailure(code, msg);
                if(getView() != null) {
                    getView().getTaskListBeanFail(msg);
                }
            }
        });
    }
}
