/*
 * Loads the picker's cities from a bundled JSON asset on a background thread and fetches the
 * default city through ChooseMode. Each city gets an upper-case first letter from its pinyin, and
 * cities are grouped by that letter. The groups are ordered and concatenated, and each group's
 * start index is recorded for the letter sidebar. The view gets the list and map on the main
 * thread, while the default city arrives separately through its callback. An XML-based loader
 * builds the same list from a different asset.
 */
package com.lanvozo.photo.workspace.activity.choose_city;

import android.content.Context;
import android.util.Xml;

import com.alibaba.fastjson.annotation.JSONField;
import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.lanvozo.moudle_base.bean.City;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class ChooseCityPresenter extends NewBasePresenter<ChooseCityContract.ChooseCityView, ChooseMode> {

    @Override
    protected ChooseMode createMode() {
        return new ChooseMode();
    }

    /**
     * Success goes to setDefaultCity. On failure the message at index 1, which ChooseMode fills
     * with its error text, is shown after a prefix. onComplete does nothing.
     */
    public void getDefaultCity(){
       getMode().getDefaultCity(new ChooseCityContract.ChooseCallback() {

           @Override
           public void onComplete(Object... obj) {

           }

           @Override
           public void getDefaultCitySuccess(City city) {
               getView().setDefaultCity(city);
           }

           @Override
           public void onFail(Object... obj) {
               getView().showNetError("获取当前城市失败:"+obj[1].toString());
           }
       });
    }

    /**
     * The map is created here and filled by getCityFormJson on the io thread before onNext, so it
     * holds every letter's start index when the main-thread consumer reads it. The progress shown
     * here is dismissed only in that consumer. The default-city request is started from inside the
     * background work.
     */
    public void getCity(Context context){
        getView().showProgress();
        Map<String, Integer> positionMap = new HashMap<>();
        Observable.create(new ObservableOnSubscribe<List<City>>() {
            @Override
            public void subscribe(ObservableEmitter<List<City>> emitter) throws Exception {
                getDefaultCity();
                // If reading or parsing throws before the grouping loop, the list and the map both
                // come back empty.
                List<City> list = getCityFormJson(context, positionMap);
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<City>>(){
                    @Override
                    public void accept(List<City> resultList) throws Exception {
                        getView().dismissProgress();
                        getView().refreshView(resultList, positionMap);

                    }
                });


    }

    /**
     * Lines are joined without separators, which JSON parsing tolerates because line breaks are
     * only whitespace between tokens.
     */
    private List<City> getCityFormJson(Context context,Map<String, Integer> positionMap){
        List<City> resultList = new ArrayList<>();
        List<String> firstLetters = new ArrayList<>();
        Map<String, List<City>> map = new HashMap<>();
        InputStream open = null;
        try {
            open = context.getAssets().open("city.json");
            InputStreamReader reader = new InputStreamReader(open, "UTF-8");
            BufferedReader buffReader = new BufferedReader(reader);
            String strTmp;
            StringBuffer sb = new StringBuffer();
            while((strTmp = buffReader.readLine())!=null){
                sb.append(strTmp);
            }

            Gson gson=new Gson();
            // Gson fills the fields by their Java names: RECORDS, id and name. The JSONField
            // annotations belong to fastjson and are not read by Gson.
            CityData cityData = gson.fromJson(sb.toString(), CityData.class);

            for (CityData.RECORDSDTO record : cityData.getRecords()) {
                String cityName = record.getName();
                int cityId = record.getId();


                // Records without a name are skipped. A record without an id gets 0, the int
                // default.
                if (cityName ==null)continue;
                // One city name gets "c" directly instead of the pinyin conversion. Every other
                // name is converted whole, and only the first character of the upper-cased result
                // is kept, so a pinyin starting with "bei" gives "B". An empty conversion result
                // throws here and ends the load through the catch below.
                String firstLetter= "重庆市".equals(cityName) ? "c":new TransToPinYin().convertAll(cityName);
                firstLetter=String.valueOf(firstLetter.toUpperCase().toCharArray()[0]);
                City city = new City(firstLetter, cityName,cityId);


                //将属于同一个首字母的存入一个集合中
                if (map.containsKey(firstLetter)) {
                        List<City> tempCities = map.get(firstLetter);
                        tempCities.add(city);
                }else {
                    List<City> temp = new ArrayList<>();
                    city.setFirst(true);
                    temp.add(city);
                    map.put(firstLetter, temp);
                    firstLetters.add(firstLetter);
                }

            }

            //给所有的首字母排序
            Collections.sort(firstLetters, new Comparator<String>() {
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

            // Example: a group A with 3 cities and a group B with 2 give positionMap A=0, B=3 and
            // a 5-item list with A's cities first.
            resultList.clear();
            for (String letter : firstLetters) {
                //获取该首字母下的所有城市
                positionMap.put(letter, resultList.size());
                resultList.addAll(map.get(letter));
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (open != null) {
                try {
                    open.close();
                } catch (IOException ignored) {
                }
            }
        }

        return resultList;
    }

    /**
     * Uses the same grouping as the JSON loader, reading "item" tags of city.xml with the name
     * attribute and an integer value attribute as id. The name special case of the JSON loader is
     * not applied here. Any failure, including a non-numeric value, is rethrown as a
     * RuntimeException, and the letter map built here is not returned.
     */
    private List<City> getCityFormXml(Context context) {
        Map<String, Integer> positionMap = new HashMap<>();
        List<City> resultList = new ArrayList<>();
        List<String> firstLetters = new ArrayList<>();
        Map<String, List<City>> map = new HashMap<>();
        try {
            InputStream open = context.getAssets().open("city.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(open, "utf-8");

            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_TAG:
                        if ("item".equals(parser.getName())) {
                            String cityName = parser.getAttributeValue(null, "name");
                            int cityId = Integer.parseInt(parser.getAttributeValue(null, "value"));
                            if (cityName != null) {
                                String firstLetter = new TransToPinYin().convertAll(cityName);
                                firstLetter=String.valueOf(firstLetter.toUpperCase().toCharArray()[0]);
                                City city = new City(firstLetter, cityName,cityId);


                                //将属于同一个首字母的存入一个集合中
                                if (map.containsKey(firstLetter)) {
                                    List<City> temp_ = map.get(firstLetter);
                                        temp_.add(city);
                                }else {
                                    List<City> temp = new ArrayList<>();
                                    city.setFirst(true);
                                    temp.add(city);
                                    map.put(firstLetter, temp);
                                    firstLetters.add(firstLetter);
                                }
                            }
                        }
                        break;
                }

                type = parser.next();
            }


            //给所有的首字母排序
            Collections.sort(firstLetters, new Comparator<String>() {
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

            resultList.clear();
            for (String letter : firstLetters) {
                //获取该首字母下的所有城市
                positionMap.put(letter, resultList.size());
                resultList.addAll(map.get(letter));
            }
            open.close();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return resultList;
    }

    /**
     * Shape of city.json: a RECORDS array whose entries carry an id and a name.
     */
    public class CityData{
        public List<RECORDSDTO>getRecords(){return RECORDS;}
        public void setRecords(List<RECORDSDTO>records){this.RECORDS=records;}
        @JSONField(name = "RECORDS")
        private List<RECORDSDTO> RECORDS;
        public class RECORDSDTO {
            @JSONField(name = "id")
            private int id;
            @JSONField(name = "name")
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }
    }
}
