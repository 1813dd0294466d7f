/*
 * Album search screen. A history panel shows past queries, and a results panel shows paged album
 * lists that can be filtered by ownership tabs. Typing a query, tapping a history chip or coming
 * back from an album all run clickSearchAlbum, which swaps the panels and asks
 * SearchAlbumPresenter for page 1. Results come back through searchSuccess or showNetError. The
 * fields page, ownership and albumName are shared between the refresh, load-more and tab handlers
 * and together describe the next request. History is kept per user as one comma-separated string
 * in SharedPreferences, newest first.
 */
package com.lanvozo.photo.workspace.activity.search_album;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.ShowAlbumResponse;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.moudle_base.utils.ConversionUtils;
import com.lanvozo.photo.R;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchAlbumActivity extends NewBaseMvpActivity<SearchAlbumContract.SearchAlbumView, SearchAlbumMode, SearchAlbumPresenter> implements SearchAlbumContract.SearchAlbumView {

    /**
     * Tags the launch of the album manager so that onActivityResult can tell its return apart and
     * re-run the search.
     */
    private static final int REQUEST_CODE = 0x01;
    private EditText et_search_city;
    private TextView tv_search;
    private ImageView img_back;
    private ImageView img_delete;
    LinearLayout ll_all, ll_create, ll_join;
    TextView tv_all, tv_create, tv_join;
    TextView tv_all_underline, tv_create_underline, tv_join_underline;
    private TextView tv_clear_history;
    private ConstraintLayout cl_history_container;
    private ConstraintLayout cl_search_container;
    private RecyclerView recycler_search_history;
    private RecyclerView recycler_search_result;
    private SmartRefreshLayout refresh_layout_result;
    /**
     * Used as the SharedPreferences file name. It includes the user's phone, so each account keeps
     * its own history.
     */
    private final String key = AccountManager.getAccountManager().getUserPhone() + "_sp_search_album_history";
    private List<String> searchHistoryList = new ArrayList<>();
    /**
     * The same list object is handed to searchAlbumAdapter, so adding to it or clearing it changes
     * what the adapter shows.
     */
    private List<ShowAlbumResponse.DataDTO> dtoList = new ArrayList<>();
    private SearchHistoryAdapter searchHistoryAdapter;
    private SearchAlbumAdapter searchAlbumAdapter;
    /**
     * Which results tab is active: 0 for all, 1 for albums the user created, 2 for albums the user
     * joined. It is sent with every search request.
     */
    private int ownership = 0;
    /**
     * The page number of the request in flight. Refresh and new searches reset it to 1, and
     * load-more increments it before the request.
     */
    private int page = 1;
    private String albumName = "";

    @Override
    public void showNetError(String msg) {
        // A failed load-more rolls page back, so the next load-more asks for the same page again
        // instead of skipping it.
        RxToast.showToast(msg);
        if (page > 1) {
            page--;
        }
        stopRefreshAndLoad();
    }

    @Override
    public void searchSuccess(ShowAlbumResponse response) {
        if (response.getData() != null) {
            // Page 1 replaces the list, which covers a new search, a refresh or a tab change.
            // Later pages are appended.
            if (page == 1) {
                dtoList.clear();
                dtoList.addAll(response.getData());
                searchAlbumAdapter.notifyDataSetChanged();
            } else {
                if (response.getData().size() > 0) {
                    // The old size is the first inserted position. For example, with 20 rows and
                    // 10 new ones, rows 20 to 29 are announced.
                    int size = searchAlbumAdapter.getData().size();
                    dtoList.addAll(response.getData());
                    searchAlbumAdapter.notifyItemRangeInserted(size, response.getData().size());
                }
            }
        }
        // The refresh and load-more spinners stop whether or not data arrived, and the tab count
        // comes from the response total.
        stopRefreshAndLoad();
        setNumberOfKind(response);
    }

    private void stopRefreshAndLoad() {
        // The layout is assigned in initSearchRecycler, so a callback that arrives before initView
        // finishes is ignored.
        if (refresh_layout_result == null) {
            return;
        }
        if (refresh_layout_result.isRefreshing()) {
            refresh_layout_result.finishRefresh();
        }
        if (refresh_layout_result.isLoading()) {
            refresh_layout_result.finishLoadMore();
        }
    }


    @Override
    protected SearchAlbumPresenter createPresenter() {
        return new SearchAlbumPresenter();
    }


    @Override
    public void initData() {
        super.initData();
        initHistoryData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created and attached before super.onCreate, and layout and init run
        // here, so the base class's own onCreate path is switched off.
        setUseOwnOnCreate(true);
        presenter = createPresenter();
        if (null != presenter) {
            presenter.attachView(this);
        }

        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        StatusBarUtil.setTransparent(this);
        // initData runs before initView so that searchHistoryList is already loaded when the
        // history adapter is built around it.
        initData();
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        initTop();
        initHistoryHead();
        initHistory();
        initSearchHead();
        initSearchRecycler();
        initDeleteIcon();
    }


    private void initDeleteIcon() {
        // img_delete is assigned here, after initTop added the text watcher; the watcher only uses
        // it once text changes.
        img_delete = findViewById(R.id.img_delete);
        preventRepeatedClick(img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search_city.setText("");
            }
        });
    }

    private void initTop() {
        et_search_city = findViewById(R.id.et_search_city);
        tv_search = findViewById(R.id.tv_search);
        img_back = findViewById(R.id.img_back);
        et_search_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field holds text.
                if (s.length() > 0) {
                    img_delete.setVisibility(View.VISIBLE);
                } else {
                    img_delete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        preventRepeatedClick(tv_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query is saved to history before the search runs; empty queries are skipped
                // inside saveHistory.
                albumName = et_search_city.getText().toString();
                saveHistory(albumName);
                clickSearchAlbum();
            }
        });

        preventRepeatedClick(img_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    //搜索相册
    private void clickSearchAlbum() {
        // Hides the history panel and shows the results panel, then starts again from page 1 with
        // the current albumName and tab.
        cl_history_container.setVisibility(View.GONE);
        cl_search_container.setVisibility(View.VISIBLE);
        page = 1;
        getAlbumData(albumName);
    }

    private void initSearchRecycler() {
        refresh_layout_result = findViewById(R.id.refresh_layout_result);
        refresh_layout_result.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 for the same query and tab.
                page = 1;
                getAlbumData(albumName);
            }
        });
        refresh_layout_result.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getAlbumData(albumName);
            }
        });
        recycler_search_result = findViewById(R.id.recycler_search_result);
        searchAlbumAdapter = new SearchAlbumAdapter(R.layout.item_work, dtoList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivityContext());
        recycler_search_result.setLayoutManager(linearLayoutManager);
        recycler_search_result.setAdapter(searchAlbumAdapter);
        // The empty-results layout shows only while dtoList is empty. The footer is added after
        // the empty view is set.
        searchAlbumAdapter.setEmptyView(R.layout.empty_search_reslut, recycler_search_result);
        View footerView = getView(R.layout.item_recycler_simple_footer);
        searchAlbumAdapter.setFooterView(footerView);

        searchAlbumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShowAlbumResponse.DataDTO dataDTO = dtoList.get(position);
                // LogisticsCenter.completion resolves the route to its activity class, so it can
                // be started with a plain Intent and get a result back.
                Postcard postcard = ARouter.getInstance().build("/photo/PhotoAlbumManagerActivity");
                LogisticsCenter.completion(postcard);
                Class<?> destination = postcard.getDestination();
                Intent intent = new Intent(getActivityContext(), destination);
                intent.putExtra("ownerShip", dataDTO.getOwnerships());
                intent.putExtra("albumId", dataDTO.getAlbumCode());
                intent.putExtra("albumName", dataDTO.getName());
                intent.putExtra("albumUserId", dataDTO.getUserId());
                intent.putExtra("albumLogicId", dataDTO.getAlbumId() + "");
                intent.putExtra("roleType", dataDTO.getTypes());
                intent.putExtra("isSearch", true);
                // When the album screen closes, onActivityResult re-runs the current search so the
                // list reflects any changes made there.
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    private void getAlbumData(String albumName) {
        // The presenter is given query, page and ownership first, and getAlbum then sends them.
        presenter.setShowAlumRequest(albumName, page, ownership);
        presenter.getAlbum();
    }

    private void initSearchHead() {
        cl_search_container = findViewById(R.id.cl_search_container);
        cl_search_container.setVisibility(View.GONE);
        ll_all = findViewById(R.id.ll_all);
        ll_create = findViewById(R.id.ll_create);
        ll_join = findViewById(R.id.ll_join);
        preventRepeatedClick(ll_all, new KindListener());
        preventRepeatedClick(ll_create, new KindListener());
        preventRepeatedClick(ll_join, new KindListener());

        tv_all = findViewById(R.id.tv_all);
        tv_create = findViewById(R.id.tv_create);
        tv_join = findViewById(R.id.tv_join);
        tv_all_underline = findViewById(R.id.tv_all_underline);
        tv_create_underline = findViewById(R.id.tv_create_underline);
        tv_join_underline = findViewById(R.id.tv_join_underline);

        // The all tab starts highlighted, to match the initial ownership of 0.
        changeKind(tv_all, tv_all_underline);
    }

    /**
     * 切换类别搜索
     */
    private class KindListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            TextView textView = null;
            TextView bottomTv = null;
            // Each tab sets a matching ownership value. Clicking the tab that is already active
            // returns without a new request.
            int clickType = -1;
            switch (v.getId()) {
                case R.id.ll_all:
                    textView = tv_all;
                    bottomTv = tv_all_underline;
                    clickType = 0;
                    break;
                case R.id.ll_create:
                    textView = tv_create;
                    bottomTv = tv_create_underline;
                    clickType = 1;
                    break;
                case R.id.ll_join:
                    textView = tv_join;
                    bottomTv = tv_join_underline;
                    clickType = 2;
                    break;
                default:
                    break;
            }
            if (ownership == clickType) {
                return;
            }
            changeKind(textView, bottomTv);
            ownership = clickType;
            // Switching tabs resets paging, so the response replaces the list instead of appending
            // to it.
            page = 1;
            getAlbumData(albumName);
        }
    }

    /**
     * 样式更改
     * 0 全部， 1 创建 2.参与
     *
     * @param textView      TextView
     * @param bottomTv 底部黑线
     */
    private void changeKind(TextView textView, TextView bottomTv) {
        // All three tabs are reset to grey, normal, 12sp with hidden underlines, and then only the
        // chosen one is made dark, bold, 13sp and underlined.
        setViewState(tv_all, R.color.color_999999, Typeface.NORMAL, R.dimen.sp_12);
        setViewState(tv_create, R.color.color_999999, Typeface.NORMAL, R.dimen.sp_12);
        setViewState(tv_join, R.color.color_999999, Typeface.NORMAL, R.dimen.sp_12);
        tv_all_underline.setVisibility(View.INVISIBLE);
        tv_create_underline.setVisibility(View.INVISIBLE);
        tv_join_underline.setVisibility(View.INVISIBLE);
        setViewState(textView, R.color.color_333333, Typeface.BOLD, R.dimen.sp_13);
        bottomTv.setVisibility(View.VISIBLE);
    }

    /**
     * 设置类别数字
     */
    private void setNumberOfKind(ShowAlbumResponse response) {
        // All labels are reset first, and only the active tab shows the total in brackets. A total
        // of 0 leaves every label plain.
        int total = response.getTotal();
        tv_all.setText("全部");
        tv_create.setText("我创建的");
        tv_join.setText("我参与的");
        if (total > 0) {
            if (ownership == 0) {
                tv_all.setText("全部" + "(" + total + ")");
            } else if (ownership == 1) {
                tv_create.setText("我创建的" + "(" + total + ")");
            } else {
                tv_join.setText("我参与的" + "(" + total + ")");
            }
        }
    }

    private void setViewState(TextView textView, int textColor, int typeFace, int sp) {
        textView.setTextColor(getResources().getColor(textColor));
        textView.setTypeface(Typeface.DEFAULT, typeFace);
        // The dimension resource is read in pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid a second scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivityContext().getResources().getDimensionPixelSize(sp));
    }

    private void initHistoryHead() {
        tv_clear_history = findViewById(R.id.tv_clear_history);
        preventRepeatedClick(tv_clear_history, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除历史记录
                clearHistory();
                // The stored string and the in-memory list are both cleared so the screen and the
                // storage agree without a reload.
                searchHistoryList.clear();
                searchHistoryAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initHistory() {
        cl_history_container = findViewById(R.id.cl_history_container);
        cl_history_container.setVisibility(View.VISIBLE);
        recycler_search_history = findViewById(R.id.recycler_search_history);
        recycler_search_history.setHasFixedSize(true);

        Paint mSearchHistoryPaint = new Paint();
        mSearchHistoryPaint.setTextSize(ConversionUtils.spToPx(getActivityContext(), (int) getResources().getDimension(R.dimen.sp_12)));
        int mPaddingSize = ConversionUtils.dipToPx(getActivityContext(), (int) getResources().getDimension(R.dimen.dp_30));
        final int width = ConversionUtils.dipToPx(getActivityContext(), (int) getResources().getDimension(R.dimen.dp_329));
        // The span count equals the row width, so each chip can take a span equal to its own width
        // in pixels and rows wrap like a tag cloud.
        GridLayoutManager manager = new GridLayoutManager(getActivityContext(), width);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Chip width is the measured text plus padding, capped at the full row. For
                // example, text of 80 plus padding of 30 takes 110 spans, so three such chips fit
                // in a 329-span row.
                int i = (int) (mSearchHistoryPaint.measureText(searchHistoryList.get(position)) + mPaddingSize);
                return i > width ? width : i;
            }
        });
        recycler_search_history.setLayoutManager(manager);
        searchHistoryAdapter = new SearchHistoryAdapter(R.layout.item_album_search_history, searchHistoryList);
        searchHistoryAdapter.setEmptyView(R.layout.empty_search_history, recycler_search_history);
        recycler_search_history.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //搜索
                albumName = searchHistoryList.get(position);
                et_search_city.setText(albumName);
                clickSearchAlbum();
            }
        });
    }

    private void initHistoryData() {
        searchHistoryList.clear();
        SharedPreferences sp = getSharedPreferences(key, MODE_PRIVATE);
        // With no saved value, history starts with one default entry. After a clear the value is
        // "", which gives an empty array instead of [""].
        String history = sp.getString("history", "我的相册");
        String[] split = history.isEmpty() ? new String[0] : history.split(",");
        // Histories longer than 50 entries show only the 20 newest. Lists of 50 or fewer are shown
        // whole.
        if (split.length > 50) {
            String[] array = new String[20];
            System.arraycopy(split, 0, array, 0, 20);
            searchHistoryList.addAll(Arrays.asList(array));
        } else {
            searchHistoryList.addAll(Arrays.asList(split));
        }
    }

    //保存搜索记录
    private void saveHistory(String search) {
        // Saving stops when the query is empty or already present.
        if (TextUtils.isEmpty(search) || "".equals(search)) {
            return;
        }
        SharedPreferences sp = getSharedPreferences(key, MODE_PRIVATE);
        String history = sp.getString("history", "我的相册");
        // A query that already exists returns early, so it is neither duplicated nor moved to the
        // front.
        String[] split = history.split(",");
        for (String s : split) {
            if (s.equals(search)) {
                return;
            }
        }
        StringBuilder builder = new StringBuilder(history);
        // New queries are put in front so the newest shows first. After a clear, "" becomes
        // "cats,", and split drops the trailing empty piece.
        builder.insert(0, search + ",");
        // commit writes synchronously, so the value is stored before the search that follows reads
        // anything.
        sp.edit().putString("history", builder.toString()).commit();
    }

    //清除搜索记录
    private void clearHistory() {
        SharedPreferences sp = getSharedPreferences(key, MODE_PRIVATE);
        // An empty string is stored rather than removing the key, so later reads do not fall back
        // to the default entry.
        sp.edit().putString("history", "").commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers the refresh. The query is re-read from the field and saved
        // again; a query already in history is skipped.
        if (requestCode == REQUEST_CODE) {
            albumName = et_search_city.getText().toString();
            saveHistory(albumName);
            clickSearchAlbum();
        }
    }

    @Override
    protected Activity getActivityContext() {
        return SearchAlbumActivity.this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_album;
    }


}
