/*
 * Presenter for the user-info screen, with two jobs. It forwards a profile edit (name, city id,
 * sex, file) to UserInfoModeImpl and passes the outcome back to the view. It also turns a numeric
 * city id into its display name using the bundled city.json asset. For the edit, a progress
 * indicator is shown before the request and hidden in onComplete, with success or failure reported
 * in between. The city lookup runs synchronously and reads and parses the asset again on every
 * call. It returns an empty string when the id is not found or anything fails.
 */
package com.lanvozo.photo.mine.user;

import android.content.Context;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.City;
import com.lanvozo.photo.workspace.activity.choose_city.ChooseCityPresenter;
import com.lanvozo.photo.workspace.activity.choose_city.TransToPinYin;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoPresenter extends NewBasePresenter<UserInfoContract.UserInfoView, UserInfoModeImpl> {


    @Override
    protected UserInfoModeImpl createMode() {
        return new UserInfoModeImpl();
    }

    /**
     * 设置用户信息
     *
     * @param userName
     * @param cityId
     * @param sex
     * @param file
     */
    public void modifyUserInfo(String userName, int cityId, int sex,File file) {
        // Progress is shown before the request starts, and onComplete below is the one place it is
        // dismissed.
        getView().showProgress();
        getMode().setUerInfo(userName, cityId, sex,file, new UserInfoContract.UserInfoCallback() {
            @Override
            public void setUserInfoSuccess() {
                getView().setUserInfoSuccess();
            }

            @Override
            public void onFail(Object... args) {
                // Takes the second argument as the message, so a failure must arrive as (code,
                // message); fewer than two arguments would throw here.
                getView().showNetError(args[1].toString());
            }

            @Override
            public void onComplete(Object... args) {
                getView().dismissProgress();
            }
        });
    }

    /**
     * 根据cityCode获取cityName
     */
    public String getCityFormJson(Context context, int cityCode) {
        List<City> mAllCities = new ArrayList<>();//总的city列表
        List<String> mFirstNameList = new ArrayList<>();
        Map<String, List<City>> map = new HashMap<>();
        InputStream inputStream = null;
        try {
            //得到assets的输入流
            inputStream = context.getAssets().open("city.json");
            //根据输入流得到BufferedReader
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            //定义一个StringBuffer
            StringBuffer stringBuffer = new StringBuffer();
            //循环读取bufferedReader输入的内容并append到stringBuffer中
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
            //把json数据转换成实体类
            ChooseCityPresenter.CityData cityData = new Gson().fromJson(stringBuffer.toString(), ChooseCityPresenter.CityData.class);
            // Each record becomes a City tagged with the upper-case first letter of its pinyin; a
            // record with a null name is skipped entirely.
            for (ChooseCityPresenter.CityData.RECORDSDTO recordsdto : cityData.getRecords()) {
                //获取城市名字
                String cityName = recordsdto.getName();
                //获取城市ID
                int cityId = recordsdto.getId();
                if (cityName != null) {
                    String pinyin;
                    // 重庆市 is given the initial c explicitly, so the converter's output is not used
                    // for it.
                    if ("重庆市".equals(cityName)) {
                        pinyin = "c";
                    } else {
                        pinyin = new TransToPinYin().convertAll(cityName);
                    }
                    // The group key is the first character of the upper-cased pinyin. An empty
                    // pinyin would throw here, and the catch then turns that into an empty result.
                    String word = String.valueOf(pinyin.toUpperCase().toCharArray()[0]);
                    City city = new City(word, cityName, cityId);
                    // The first city for a letter is flagged as first, and the letter is recorded
                    // once in mFirstNameList. Later cities with that letter join the existing
                    // list, so JSON order is kept within a letter.
                    if (map.containsKey(word)) {
                        List<City> cityList = map.get(word);
                        cityList.add(city);
                    } else {
                        List<City> cityList = new ArrayList<>();
                        city.setFirst(true);
                        cityList.add(city);
                        map.put(word, cityList);
                        mFirstNameList.add(word);
                    }
                }
            }
            // Compares only the first byte of each letter key. The result only decides the order
            // in which the id search below visits cities, so with duplicate ids it decides which
            // match is returned.
            Collections.sort(mFirstNameList, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    byte[] bytes1 = o1.getBytes();
                    byte[] bytes2 = o2.getBytes();
                    if (bytes1[0] < bytes2[0]) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
            mAllCities.clear();
            for (String first : mFirstNameList) {
                List<City> cityList = map.get(first);
                mAllCities.addAll(cityList);
            }
            //关闭reader
            inputStreamReader.close();

            // Scans every grouped city in order, and the first whose id equals cityCode supplies
            // the name. An id with no record falls through to the empty string.
            for (City city : mAllCities
            ) {
                if (city.getId() == cityCode) {
                    return city.getName();
                }
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Runs on every exit, including the early return inside the search loop, so the asset
            // stream is closed on each path.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
        return "";
    }


}
