/*
 * Builds the task-list query map and sends it through the Retrofit upload service, passing the
 * response stream to the caller's observer.
 */
package com.renmera.vcloud.moudle_uploadpic.repository.impl;

import android.text.TextUtils;

import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.RetrofitCreater;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;
import com.renmera.vcloud.moudle_uploadpic.component.UploadApiService;
import com.renmera.vcloud.moudle_uploadpic.javabean.TaskListBean;
import com.renmera.vcloud.moudle_uploadpic.repository.AssTaskModel;

import java.util.HashMap;

public class IAssTaskModel implements AssTaskModel{
    @Override
    public void getTaskList(int page,int per,String taskName,String taskId, BaseObserver<TaskListBean> taskListBean) {
        // A raw HashMap holding both Integer and String values; the page size and page number are
        // sent on every call.
        HashMap map = new HashMap<>();
        map.put("pageSize", per);
        map.put("pageNumber", page);
        // Null or empty filters are left out of the map, so the server receives no taskName or
        // taskId key at all rather than an empty value.
        if (!TextUtils.isEmpty(taskName)) {
            map.put("taskName", taskName);
        }
        if (!TextUtils.isEmpty(taskId)) {
            map.put("taskId", taskId);
        }
        // A service is created on each call, and the shared RxTransformerUtil composition is
        // applied before the caller's observer subscribes.
        RetrofitCreater.createRetrofitService(UploadApiService.class)
                .getTaskList(map)
                .compose(RxTransformerUtil.compose())
                .subscribe(taskListBean);
    }
}
