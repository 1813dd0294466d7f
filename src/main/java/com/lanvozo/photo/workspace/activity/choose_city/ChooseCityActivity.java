/*
 * Lets the user pick a city and returns it to the caller as an activity result. The presenter
 * supplies the default city and a letter-grouped city list, plus a map from each letter to the
 * index of its first city. The activity keeps both in fields that the adapter and the letter
 * sidebar use. Typing filters the list and tapping the sidebar scrolls to a letter. Tapping a
 * city, the current-city label or back finishes with the chosen city's name and id.
 */
package com.lanvozo.photo.workspace.activity.choose_city;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.City;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.photo.R;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/ChooseCityActivity")
public class ChooseCityActivity extends NewBaseMvpActivity<ChooseCityContract.ChooseCityView, ChooseMode, ChooseCityPresenter>
        implements ChooseCityContract.ChooseCityView {

    private static final int GET_LOCATION_REQUEST_CODE = 1001;
    private RecyclerView recycler_city;
    private LettersView my_letters_view;
    private EditText et_search_city;
    private ImageView img_back;
    private ImageView img_search_city;
    private TextView tv_current_city;
    private TextView tv_cancel;
    private List<City> cities = new ArrayList<>();
    private Map<String, Integer> positionMap = new HashMap<>();
    private City chooseCity=null;

    //adapter
    private ChooseCityAdapter chooseCityAdapter;

    /**
     * The presenter is created and attached before super.onCreate because initData uses it at
     * once. The city load starts before initView creates the adapter. This works because the list
     * is delivered on the main thread, so it is handled only after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setUseOwnOnCreate(true);
        presenter = createPresenter();
        if (presenter != null)
            presenter.attachView(this);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        StatusBarUtil.setTransparent(this);
        initTopBar();
        initData();
        initView();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        hideToolBar();
    }

    @Override
    public void initData() {
        super.initData();
        presenter.getCity(getActivityContext());
    }

    @Override
    protected void initView() {
        super.initView();
        initTopBar();
        initDefaultCity();
        initRecycler();
    }

    /**
     * Tapping the current-city label returns chooseCity, which setDefaultCity fills. If no default
     * city has arrived, the result carries no extras.
     */
    private void initDefaultCity(){
        tv_current_city = findViewById(R.id.tv_current_city);

        preventRepeatedClick(tv_current_city, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackResponse();
            }
        });
    }

    private void initTopBar(){
        et_search_city = findViewById(R.id.et_search_city);
        img_back = findViewById(R.id.img_back);
        tv_cancel = findViewById(R.id.tv_cancel);

        preventRepeatedClick(img_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBackResponse();
            }
        });

        // Clearing the text fires the watcher below, which refills the list with all cities.
        preventRepeatedClick(tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseCityAdapter.setSearchMode(false);
                et_search_city.setText("");
            }
        });

        et_search_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every text change, including clearing, rebuilds the adapter data from cities through
            // searchCity.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                chooseCityAdapter.setSearchMode(true);
                searchCity(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Empty text shows every city; otherwise it keeps cities whose name contains the text
     * anywhere. Matches are copies with the first flag cleared, so filtered results show no letter
     * headers and the originals in cities keep their flags. The adapter then gets a new list
     * rather than the cities list.
     */
    private void searchCity(String text){
        List<City> result=new ArrayList<>();
        if(TextUtils.isEmpty(text)){
            result.addAll(cities);
        }else {
            for (City city : cities) {
                if(city.getName().contains(text)){
                    City copy = City.copy(city);
                    copy.setFirst(false);
                    result.add(copy);
                }
            }
        }
        chooseCityAdapter.setNewData(result);
        chooseCityAdapter.notifyDataSetChanged();
    }

    private void initRecycler(){
        recycler_city = findViewById(R.id.recycler_city);
        my_letters_view = findViewById(R.id.my_letters_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext());
        recycler_city.setLayoutManager(layoutManager);

        // The adapter starts with the cities list itself, so refreshView can fill that list in
        // place and just notify.
        chooseCityAdapter = new ChooseCityAdapter(R.layout.item_city_list, cities);
        recycler_city.setAdapter(chooseCityAdapter);
        chooseCityAdapter.setEmptyView(R.layout.load_data_empty,recycler_city);

        TextView mTextView = (TextView) findViewById(R.id.tvToast);
        my_letters_view.setmTextView(mTextView);
        my_letters_view.setCheckIndex(-1);
        my_letters_view.setOnLettersListViewListener(new LettersView.OnLettersListViewListener() {
            @Override
            public void onLettersListener(String letter) {

                // Letters with no cities do nothing. While a search filter is active the first
                // shown city of that letter is scrolled to. Otherwise the position is clamped into
                // the list range, and an empty list returns before scrolling.
                if (!positionMap.containsKey(letter)){
                    return;
                }
                if (!TextUtils.isEmpty(et_search_city.getText())) {
                    List<City> shown = chooseCityAdapter.getData();
                    for (int i = 0; i < shown.size(); i++) {
                        if (letter.equals(shown.get(i).getFirstLetter())) {
                            recycler_city.smoothScrollToPosition(i);
                            break;
                        }
                    }
                    return;
                }
                // Example: with positionMap {A=0, B=3} and 5 cities, tapping B scrolls to index 3.
                // A stored index past the end would be clamped to 4.
                int position = 0;

                if (positionMap != null && positionMap.containsKey(letter)) {
                    position = positionMap.get(letter);
                }

                if (position >= cities.size()) {
                    position = cities.size() - 1;
                }
                if (position < 0) {
                    position = 0;
                }
                if (cities.size() == 0) {
                    return;
                }

                recycler_city.smoothScrollToPosition(position);

            }
        });

        chooseCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Out-of-range positions keep the previous chooseCity, so the result then carries
                // the default or the earlier choice.
                if (position>=0 && position<chooseCityAdapter.getData().size()){
                    chooseCity = chooseCityAdapter.getData().get(position);
                }
                setBackResponse();
            }
        });
    }

    /**
     * The "city" (name) and "code" (id) extras are added only when a city is known.
     * GET_LOCATION_REQUEST_CODE is passed as the result code, so the caller sees that value rather
     * than RESULT_OK. The activity is finished through AppManager.
     */
    private void setBackResponse(){
        Intent intent = new Intent();
        if (chooseCity != null) {
            intent.putExtra("city", chooseCity.getName());
            intent.putExtra("code", chooseCity.getId());
        }
        setResult(GET_LOCATION_REQUEST_CODE,intent);
        AppManager.getAppManager().finishActivity(getActivityContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected ChooseCityPresenter createPresenter() {
        return new ChooseCityPresenter();
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    /**
     * Stores the default as chooseCity, so back or the label returns it until a list item is
     * chosen.
     */
    @Override
    public void setDefaultCity(City city) {
        chooseCity =city;
        tv_current_city.setText(city.getName());
    }

    /**
     * 刷新城市列表
     *
     * @param citys
     * @param positionMap
     */
    @Override
    public void refreshView(List<City> citys, Map<String, Integer> positionMap) {
        cities.clear();
        cities.addAll(citys);
        this.positionMap.clear();
        this.positionMap.putAll(positionMap);
        chooseCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNetError(String msg) {

    }
}
