/*
 * Backs the create-album and edit-album screens: it builds a create or setup request from form
 * values and passes it to CreateAlbumMode, which reports back through the callback methods at the
 * end of the class, and each callback is forwarded to the view. A request setter has to run before
 * its matching send call, because the send methods pass whatever request field is currently
 * stored. getCityId does not use the mode at all. It reads the bundled city.json on an IO thread,
 * groups the cities by the pinyin initial of their names and returns the id that matches a city
 * name on the main thread.
 */
package com.lanvozo.photo.workspace.activity.create_album;

import android.content.Context;

import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.City;
import com.lanvozo.moudle_base.bean.CreateAlbumRequest;
import com.lanvozo.moudle_base.bean.CreateAlbumResponse;
import com.lanvozo.moudle_base.bean.GetAlbumInfoResponse;
import com.lanvozo.moudle_base.bean.SetupAlbumRequest;
import com.lanvozo.photo.workspace.activity.choose_city.ChooseCityPresenter;
import com.lanvozo.photo.workspace.activity.choose_city.TransToPinYin;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateAlbumPresenter extends NewBasePresenter<CreateAlbumContract.CreateAlbumView, CreateAlbumMode> implements CreateAlbumContract.CreateAlbumCallback {

    /**
     * Built by setRequest and sent by createAlbum; it stays null until setRequest has run once.
     */
    private CreateAlbumRequest request;

    /**
     * Built by setSetupAlbumRequest and sent by setUpAlbum; it stays null until that setter has
     * run.
     */
    private SetupAlbumRequest setupAlbumRequest;

    @Override
    protected CreateAlbumMode createMode() {
        return new CreateAlbumMode();
    }

    /**
     * Replaces any earlier request with a new object, so calling it again drops every field from
     * the last call.
     */
    public void setRequest(String introduce, String location, int cityId, String endTime, String startTime, String name, String subName) {
        request = new CreateAlbumRequest();
        request.setActivityIntroduction(introduce);
        request.setAddress(location);
        request.setCityId(cityId);
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        request.setName(name);
        request.setSubtitle(subName);
    }

    /**
     * Same form fields as setRequest, plus albumCode, which names the existing album that
     * setUpAlbum will change.
     */
    public void setSetupAlbumRequest(String introduce, String location, int cityId, String end, String start, String name, String subName,String albumCode) {
        setupAlbumRequest = new SetupAlbumRequest();
        setupAlbumRequest.setActivityIntroduction(introduce);
        setupAlbumRequest.setActivityIntroduction(introduce);
        setupAlbumRequest.setAddress(location);
        setupAlbumRequest.setCityId(cityId);
        setupAlbumRequest.setStartTime(start);
        setupAlbumRequest.setEndTime(end);
        setupAlbumRequest.setName(name);
        setupAlbumRequest.setSubtitle(subName);
        setupAlbumRequest.setAlbumCode(albumCode);
    }

    /**
     * 创建相册
     */
    public void createAlbum() {
        // The progress shown here is hidden in onComplete, which the mode calls when the request
        // finishes.
        getView().showProgress();
        getMode().createAlbum(request, this);
    }

    /**
     * 获取相册信息
     */
    public void getAlbumInfo (String albumCode){
        getView().showProgress();
        getMode().getAlbumInfo(albumCode,this);

    }

    /**
     * 设置相册
     */
    public void setUpAlbum(){
        getView().showProgress();
        getMode().setAlbum(setupAlbumRequest,this);
    }

    /**
     * 获取城市ID
     * @param context
     * @param cityName
     */
    public void getCityId(Context context,String cityName) {
        // This path never reaches the mode's onComplete, so the subscriber below has to hide the
        // progress itself.
        getView().showProgress();
        // getCityFormJson fills this map with the index where each initial-letter group starts in
        // the flattened list.
        Map<String, Integer> map = new HashMap<>();
        // The asset read and parse run on an IO thread and the id is delivered on the main thread,
        // where the view can be touched.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Stays -1 when no name matches exactly. The loop does not break, so if a name
                // appears twice the last match wins.
                int cityId = -1;
                List<City> cityList = new ArrayList();
                cityList.addAll(getCityFormJson(context,map));
                for (int i = 0; i < cityList.size(); i++) {
                    String name = cityList.get(i).getName();
                    if (cityName.equals(name)) {
                        cityId = cityList.get(i).getId();
                    }
                }
                emitter.onNext(cityId);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer id) throws Exception {
                getView().dismissProgress();
                getView().getCityIdSuccess(id);
            }
        });
    }

    private List<City> getCityFormJson(Context context,Map<String, Integer> map) {

        List<City> list = new ArrayList<>();
        List<String> keyList = new ArrayList<>();
        Map<String, List<City>> groups = new HashMap<>();
        InputStreamReader inputStreamReader = null;
        try {
            // Reads the whole asset as UTF-8 and joins the lines without separators before Gson
            // parses it as one string.
            inputStreamReader = new InputStreamReader(context.getAssets().open("city.json"), "UTF-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);

            StringBuffer stringBuffer = new StringBuffer();
            String str = "";
            while ((str = reader.readLine()) != null) {
                stringBuffer.append(str);
            }
            Gson gson = new Gson();
            ChooseCityPresenter.CityData cityData = gson.fromJson(stringBuffer.toString(), ChooseCityPresenter.CityData.class);
            for (ChooseCityPresenter.CityData.RECORDSDTO records : cityData.getRecords()) {
                String cityName = records.getName();
                int cityId = records.getId();
                if (cityName != null) {
                    // Chongqing is given the fixed key "c"; every other name goes through the
                    // pinyin conversion.
                    String keyName = "重庆市".equals(cityName) ? "c" : new TransToPinYin().convertAll(cityName);
                    // The group letter is the upper-cased first character of the key. An empty key
                    // makes the [0] index throw, and the catch below then returns an empty list,
                    // because the list is only filled after this loop.
                    String firstName = String.valueOf(keyName.toUpperCase().toCharArray()[0]);
                    City city = new City(firstName, cityName, cityId);
                    if (groups.containsKey(firstName)) {
                        groups.get(firstName).add(city);
                    } else {
                        List<City> cityList = new ArrayList<>();
                        // Only the first city added to a group is marked as first, so the view can
                        // show a letter header on that row.
                        city.setFirst(true);
                        cityList.add(city);
                        groups.put(firstName, cityList);
                        keyList.add(firstName);
                    }
                }
            }
            // Orders the letters by their first byte. The letters are single characters, so this
            // compares them as letters.
            Collections.sort(keyList, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    byte[] bytes1 = lhs.getBytes();
                    byte[] bytes2 = rhs.getBytes();
                    if (bytes1[0] < bytes2[0]) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
            list.clear();
            // Flattens the groups in sorted-letter order and records each start offset. For
            // example, if A has 2 cities and B has 3, the map gets A→0 and B→2, and the list holds
            // 5 cities.
            for (String firstName : keyList) {
                map.put(firstName, list.size());
                list.addAll(groups.get(firstName));

            }
            inputStreamReader.close();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return list;
    }

    @Override
    public void createSuccess(CreateAlbumResponse response) {
        getView().createSuccess(response);
    }

    @Override
    public void getAlbumInfo(GetAlbumInfoResponse response) {
        getView().getAlbumInfo(response);
    }

    @Override
    public void setAlbumSuccess() {
        getView().setAlbumSuccess();
    }

    @Override
    public void onFail(Object... tag) {
        // The mode passes the error message as the second tag, so at least two tags are expected
        // here.
        getView().showNetError(tag[1].toString());
    }

    @Override
    public void onComplete(Object... tag) {
        // Runs on both success and failure paths, so it is the one place that hides the progress
        // started by the request methods.
        getView().dismissProgress();
    }
}
