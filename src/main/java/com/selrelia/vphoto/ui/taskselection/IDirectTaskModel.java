/*
 * Fetches the task list for a shoot order by wrapping its id in a one-entry map and calling the
 * Retrofit service. The call passes through the shared RxTransformerUtil transformer, and the
 * caller's observer is subscribed to receive the result or the error.
 */
package com.selrelia.vphoto.ui.taskselection;

import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.RetrofitCreater;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;
import com.selrelia.vphoto.UsbPhotoApi;
import com.selrelia.vphoto.bean.UsbTaskBean;

import java.util.HashMap;

public class IDirectTaskModel implements DirectTaskModel {
    @Override
    public void getTaskList(String shootOrderId, BaseObserver<UsbTaskBean> usbTaskBeanBaseObserver) {
        HashMap<String, String> map = new HashMap<>();
        map.put("shootOrderId", shootOrderId);
        RetrofitCreater.createRetrofitService(UsbPhotoApi.class)
                .getfindActivityByShootOrderId(map)
                .compose(RxTransformerUtil.compose())
                .subscribe(usbTaskBeanBaseObserver);
    }
}
