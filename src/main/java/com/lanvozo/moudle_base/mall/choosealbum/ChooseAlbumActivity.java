/*
 * Shows a paged list of the user's albums, lets the user pick one, and reports that choice to the
 * rest of the app. initView reads two intent extras, builds the list and search box, then asks the
 * presenter for the first page. The presenter answers through the ChooseAlbumView callbacks, which
 * fill, extend or replace the adapter's data and switch load-more on or off. Pull-to-refresh runs
 * either the first-page load or a name search, depending on the search text. On confirm, a
 * BriefAlbumInfo is posted on EventBus as ALBUM_SELECTED and the activity finishes. In
 * overtime-fee mode this happens only after the presenter returns a parent order id.
 */
package com.lanvozo.moudle_base.mall.choosealbum;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.base.BaseMvpActivity;
import com.lanvozo.moudle_base.bean.LivingBean;
import com.lanvozo.moudle_base.commondentity.EventBusMessage;
import com.lanvozo.moudle_base.widget.empty.CommonEmptyView;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener and as the presenter's view, so all presenter results arrive in
 * the callback methods below.
 */
public class ChooseAlbumActivity extends BaseMvpActivity<ChooseAlbumPresenter.ChooseAlbumView, ChooseAlbumPresenter> implements View.OnClickListener, ChooseAlbumPresenter.ChooseAlbumView {
    private SearchView searchView;
    private TextView tvCreateAlbum;
    private TextView tvConfirm;
    /**
     * 当前搜索框相册名称
     */
    private String mCurrentAlbumName;

    /**
     * 每一页的相册个数
     */
    public static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * 下拉刷新控件
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * RecyclerView 适配
     */
    private ChooseAlbumAdapter mChooseAlbumAdapter;

    /**
     * 空数据的默认视图
     */
    private CommonEmptyView commonEmptyView;

    /**
     * 当前的选中的相册
     */
    private LivingBean.Record mCurrentSelectedAlbum;

    /**
     * Taken from the intent extra "is_overtime_fee" (default false); it is passed to every album
     * query and picks the confirm path.
     */
    private boolean mIsOvertimeFee;

    /**
     * Album to show as preselected, from the intent extra "chosen_album"; 0 means none. The first
     * loaded record with this id is selected and the field is reset to 0, so later pages or
     * searches do not select it again.
     */
    private long mChosenAlbumId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_album;
    }

    @Override
    protected void initView() {
        // The extras are read before initRecyclerView because the adapter receives mChosenAlbumId
        // when it is built.
        mIsOvertimeFee = getIntent().getBooleanExtra("is_overtime_fee", false);
        mChosenAlbumId = getIntent().getLongExtra("chosen_album", 0L);
        initRecyclerView();
        initSearchView();
        tvCreateAlbum = findViewById(R.id.tv_create_album);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCreateAlbum.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        // Setting refresh in code does not call onRefresh, so the spinner is shown by hand; the
        // first-page callbacks turn it off again.
        swipeRefreshLayout.setRefreshing(true);
        getPresenter().getFirstPageAlbums(mIsOvertimeFee);
    }



    @Override
    protected ChooseAlbumPresenter creatPresenter() {
        return new ChooseAlbumPresenter(this);
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        swipeRefreshLayout = findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 无搜索, 加载第一页数据
                if (TextUtils.isEmpty(mCurrentAlbumName)) {
                    getPresenter().getFirstPageAlbums(mIsOvertimeFee);
                } else {
                    // 当前有相册名称, 按名称搜索
                    getPresenter().findAlbumByName(mCurrentAlbumName, mIsOvertimeFee);
                }
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_album);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the chosen id as it is when built; later resets of mChosenAlbumId do
        // not reach it.
        mChooseAlbumAdapter = new ChooseAlbumAdapter(R.layout.album_item_vcloud2, mChosenAlbumId);
        commonEmptyView = new CommonEmptyView(this);
        commonEmptyView.setEmptyContent("暂无相册", R.drawable.album_not_find);
        mChooseAlbumAdapter.setEmptyView(commonEmptyView);
        // 上拉加载
        mChooseAlbumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is turned off during search, and this check keeps a late scroll event
                // from asking for another page.
                if (mChooseAlbumAdapter.isLoadMoreEnable()) {
                    getPresenter().getMoreAlbums(mIsOvertimeFee);
                }
            }
        }, recyclerView);

        /**
         * checkBox 是否选中作相应操作
         */
        mChooseAlbumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only taps on the select icon count, the one child view the adapter registers for
                // clicks.
                if (view.getId() == R.id.iv_select_view && (view instanceof ImageView)) {
                    List<LivingBean.Record> data = baseQuickAdapter.getData();
                    // Every record is cleared before the tapped one is toggled, so a tap never
                    // leaves an older album still marked.
                    for (LivingBean.Record record : data) {
                        record.unSelect();
                    }
                    data.get(position).toggleSelect();
                    baseQuickAdapter.notifyDataSetChanged();
                    // 选中一个相册了
                    if (data.get(position).isSelected()) {
                        mCurrentSelectedAlbum = data.get(position);
                        // 出现了确定按钮
                        tvConfirm.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        recyclerView.setAdapter(mChooseAlbumAdapter);
    }

    /**
     * 初始化 SearchView
     */
    private void initSearchView() {
        searchView = findViewById(R.id.search_view);
        // Keeps the query field expanded instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(false);
        ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        searchIcon.setImageResource(R.drawable.icon_act_choose_album_search);
        View searchPlate = searchView.findViewById(R.id.search_plate);
        searchPlate.setBackgroundColor(getResources().getColor(R.color.transparent));
        EditText searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        searchText.setHint("请输入相册名称");
        searchText.setHintTextColor(getResources().getColor(R.color.main_text_auxiliary_color));
        searchText.setTextColor(getResources().getColor(R.color.main_text_color));

        // 搜索按钮
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mCurrentAlbumName = query;
                // Search results come as one unpaged list, so paging is ended and disabled before
                // the search is sent.
                mChooseAlbumAdapter.loadMoreEnd();
                // 进行搜索(查询第一页的数据)
                mChooseAlbumAdapter.setEnableLoadMore(false);
                getPresenter().findAlbumByName(query, mIsOvertimeFee);
                // Returning false lets SearchView also carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Tracking every edit means pull-to-refresh searches the latest text even if it
                // was never submitted, and clearing the text makes refresh load the first page
                // again.
                mCurrentAlbumName = newText;
                return false;
            }
        });

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Confirm is hidden while the query is being edited. Load-more is off while the
                // field has focus and back on when it loses focus with no search text.
                if (hasFocus) {
                    tvConfirm.setVisibility(View.GONE);
                    mChooseAlbumAdapter.setEnableLoadMore(false);
                } else if (TextUtils.isEmpty(mCurrentAlbumName)) {
                    mChooseAlbumAdapter.setEnableLoadMore(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_create_album) {
            // 创建相册
            ARouter.getInstance().build("/album/ScenarioListActivity")
                    .withInt("type", 1)
                    .navigation();
            finish();
        } else if (id == R.id.tv_confirm) {
            // Confirm needs a selected album whose city code is not empty; otherwise an error
            // toast is shown and nothing is posted.
            if (!TextUtils.isEmpty(mCurrentSelectedAlbum.getCityCode())) {
                if (mIsOvertimeFee) {
                    // The overtime path posts nothing here; the result is built in
                    // onGetParentOrderIdSuccess once the presenter answers.
                    getPresenter().getParentOrderId(mCurrentSelectedAlbum.getShootOrderId());
                } else {
                    EventBusMessage message = new EventBusMessage(EventBusMessage.MessageType.ALBUM_SELECTED.getValue());
                    // parentOrderId is not set here, so receivers of this path get 0.
                    BriefAlbumInfo info = new BriefAlbumInfo();
                    info.setAlbumId(mCurrentSelectedAlbum.getAlbumId());
                    info.setName(mCurrentSelectedAlbum.getName());
                    info.setAlbumSn(mCurrentSelectedAlbum.getAlbumSn());
                    info.setShootOrderId(mCurrentSelectedAlbum.getShootOrderId());
                    info.setCity(mCurrentSelectedAlbum.getCity());
                    info.setCityCode(mCurrentSelectedAlbum.getCityCode());
                    info.setShootStartTime(mCurrentSelectedAlbum.getShootStartTime());
                    info.setShootEndTime(mCurrentSelectedAlbum.getShootEndTime());
                    message.setMessage(info);
                    // Posted on the default EventBus, so only subscribers on that bus registered
                    // for this message type receive the choice.
                    EventBus.getDefault().post(message);
                    finish();
                }
            } else {
                RxToast.error("相册数据异常，请重试");
            }
        }
    }

    @Override
    public void showProgress(String msg) {
        // The message text is not passed on; the base progress indicator is shown without it.
        super.showProgress();
    }

    @Override
    public void showProgressDelay(String msg, int delay) {
        super.showProgressDelay(msg, delay);
    }

    @Override
    public void showLoadingDialogSpec(String msg, int overtime) {
        // Mapped onto the base delayed progress, with overtime used as the delay.
        super.showProgressDelay(msg, overtime);
    }

    @Override
    public void showProgress(String msg, int timeout) {
        super.showProgress();
    }

    @Override
    public void showNetError(String error) {
        RxToast.error(error);
    }

    @Override
    public void onGetFirstPageAlbumsSuccess(LivingBean albums) {
        // The spinner is stopped first, so it stops even when the result is empty.
        swipeRefreshLayout.setRefreshing(false);
        ArrayList<LivingBean.Record> records = albums.getRecords();
        if (records != null && !records.isEmpty()) {
            for (LivingBean.Record record : records) {
                // Preselect runs before setNewData, so the first render already shows the chosen
                // album selected.
                if (mChosenAlbumId != 0 && record.getAlbumId() == mChosenAlbumId) {
                    record.select();
                    mChosenAlbumId = 0;
                    break;
                }
            }
            mChooseAlbumAdapter.setNewData(records);
            // A short page means no more pages: e.g. 12 records end load-more, while exactly 20
            // leave it open for another request.
            if (records.size() < DEFAULT_PAGE_SIZE) {
                mChooseAlbumAdapter.loadMoreEnd();
            }
        } else {
            // An empty first page clears rows kept from earlier loads, so the empty view appears.
            mChooseAlbumAdapter.getData().clear();
            mChooseAlbumAdapter.notifyDataSetChanged();
            mChooseAlbumAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onGetFirstPageAlbumsFail(String err) {
        swipeRefreshLayout.setRefreshing(false);
        // The current rows are kept on failure; only the spinner stops and the error is shown.
        mChooseAlbumAdapter.notifyDataSetChanged();
        RxToast.error(err);
    }

    @Override
    public void onGetMoreAlbumsSuccess(LivingBean albums) {
        ArrayList<LivingBean.Record> records = albums.getRecords();
        if (records != null && !records.isEmpty()) {
            for (LivingBean.Record record : records) {
                if (mChosenAlbumId != 0 && record.getAlbumId() == mChosenAlbumId) {
                    record.select();
                    mChosenAlbumId = 0;
                    break;
                }
            }
            // addData appends this page below the earlier ones instead of replacing them.
            mChooseAlbumAdapter.addData(records);
            if (records.size() < DEFAULT_PAGE_SIZE) {
                mChooseAlbumAdapter.loadMoreEnd();
            } else {
                // A full page of 20 marks this request as done, so the next scroll to the end asks
                // for another page.
                mChooseAlbumAdapter.loadMoreComplete();
            }
        } else {
            mChooseAlbumAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onGetMoreAlbumsFail(String err) {
        // Marks this load-more attempt as failed in the adapter, and the rows already loaded stay.
        mChooseAlbumAdapter.loadMoreFail();
        RxToast.error(err);
    }

    @Override
    public void onSearchAlbumSuccess(LivingBean albums) {
        swipeRefreshLayout.setRefreshing(false);
        ArrayList<LivingBean.Record> records = albums.getRecords();
        // An empty search clears the list, so old rows do not look like search results.
        if (records == null || records.isEmpty()) {
            mChooseAlbumAdapter.getData().clear();
            mChooseAlbumAdapter.notifyDataSetChanged();
            RxToast.info("没有搜索到该相册");
        } else {
            for (LivingBean.Record record : records) {
                if (mChosenAlbumId != 0 && record.getAlbumId() == mChosenAlbumId) {
                    record.select();
                    mChosenAlbumId = 0;
                    break;
                }
            }
            mChooseAlbumAdapter.setNewData(records);
        }
        // 搜索结果不必上拉加载
        mChooseAlbumAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onSearchAlbumFail(String err) {
        swipeRefreshLayout.setRefreshing(false);
        // Unlike a first-page failure, a failed search also clears the list.
        mChooseAlbumAdapter.getData().clear();
        mChooseAlbumAdapter.notifyDataSetChanged();
        RxToast.error(err);
    }

    @Override
    public void onGetParentOrderIdSuccess(String id) {
        EventBusMessage message = new EventBusMessage(EventBusMessage.MessageType.ALBUM_SELECTED.getValue());
        BriefAlbumInfo info = new BriefAlbumInfo();
        info.setAlbumId(mCurrentSelectedAlbum.getAlbumId());
        info.setName(mCurrentSelectedAlbum.getName());
        info.setAlbumSn(mCurrentSelectedAlbum.getAlbumSn());
        info.setShootOrderId(mCurrentSelectedAlbum.getShootOrderId());
        info.setCity(mCurrentSelectedAlbum.getCity());
        info.setCityCode(mCurrentSelectedAlbum.getCityCode());
        info.setShootStartTime(mCurrentSelectedAlbum.getShootStartTime());
        info.setShootEndTime(mCurrentSelectedAlbum.getShootEndTime());
        // Long.parseLong throws NumberFormatException if id is null or not a decimal long, and
        // then nothing is posted.
        info.setParentOrderId(Long.parseLong(id));
        message.setMessage(info);
        EventBus.getDefault().post(message);
        // Finishing only after posting ensures the receiver gets the choice before the chooser
        // goes away.
        finish();
    }

    @Override
    public void onGetParentOrderIdFail(String err) {
        RxToast.error(err);
    }
}
