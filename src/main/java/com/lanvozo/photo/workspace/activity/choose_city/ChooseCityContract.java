/*
 * Declares how the city picker parts talk. The view receives the default city and the grouped list
 * with its letter-to-index map, the mode fetches the default city, and the callback delivers it.
 */
package com.lanvozo.photo.workspace.activity.choose_city;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.moudle_base.bean.City;
import com.lanvozo.photo.base.IMode;

import java.util.List;
import java.util.Map;

public class ChooseCityContract {
    interface ChooseCityView extends BaseView {

        void setDefaultCity(City city);

        /**
         * 赋值城市View
         */
        void refreshView(List<City> citys, Map<String, Integer> positionMap);
    }

    interface ChooseMode extends IMode {

        void getDefaultCity(ChooseCallback callback);
    }

    interface ChooseCallback extends ICallBack {

        void getDefaultCitySuccess(City city);
    }
}
