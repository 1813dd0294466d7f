/*
 * Requests the default city from the API and reports the outcome to a ChooseCallback. Failures
 * pass the code and message as the two arguments of onFail, which the presenter reads at index 1.
 * A successful response without data is also reported as a failure, with code -1. onComplete is
 * sent after each outcome and again when the observer completes.
 */
package com.lanvozo.photo.workspace.activity.choose_city;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.bean.City;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;

public class ChooseMode extends BaseMode implements ChooseCityContract.ChooseMode {

    @Override
    public void getDefaultCity(ChooseCityContract.ChooseCallback callback) {
        getApi().getDefaultCity()
                .subscribe(new BaseObserver<City>() {
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        callback.onFail(code, message);
                        callback.onComplete();

                    }

                    @Override
                    public void onSuccess(BaseResultBean<City> responseBean) {
                        // A null response or null data counts as a failure, so setDefaultCity
                        // never receives a null city from here.
                        if (responseBean != null && responseBean.getData() != null) {
                            callback.getDefaultCitySuccess(responseBean.getData());
                        } else {
                            callback.onFail(-1, "返回数据为空");
                        }
                        callback.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        callback.onComplete();
                    }
                });
    }
}
