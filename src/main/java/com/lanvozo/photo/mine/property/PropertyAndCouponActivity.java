/*
 * Shows a two-tab screen: a paged coupon list filtered by status and a paged property list, each
 * in its own pull-to-refresh RecyclerView. Clicks on the top titles or the status labels reset the
 * matching page counter to 1 and ask the presenter for data. Pull-to-refresh does the same, and
 * load-more steps the counter up. The presenter answers through getCouponSuccess,
 * getPropertySuccess or showNetError, which append or replace rows and close every refresh
 * indicator. The page counters, the kind filter and showCoupon are shared by these callbacks, so
 * each request must leave them matching the page it asked for.
 */
package com.lanvozo.photo.mine.property;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetCouponResponse;
import com.lanvozo.moudle_base.bean.GetPropertyResponse;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.photo.R;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the view contract, the model and the presenter; createPresenter supplies the presenter
 * object that the request calls below go through.
 */
public class PropertyAndCouponActivity extends NewBaseMvpActivity<PropertyAndCouponContract.PropertyAndCouponView,
        PropertyAndCouponModeImpl, PropertyAndCouponPresenter> implements PropertyAndCouponContract.PropertyAndCouponView {
    private ImageView img_back;
    private ConstraintLayout cl_kind_container;
    private TextView tv_title_coupon;
    private TextView tv_title_property;

    private TextView tv_not_used;
    private TextView tv_used;
    private TextView tv_out_of_time;

    private View view_top_sign;
    private View view_kind;

    private SmartRefreshLayout refresh_layout_coupon;
    private RecyclerView recycler_coupon;
    private CouponAdapter couponAdapter;
    /**
     * Index of the selected top tab, 0 for coupons and 1 for property; it starts at 0 to match the
     * coupon list that initData requests.
     */
    private int checkedPosition = 0;
    /**
     * Index of the selected status label; it starts at 0, so tapping the first label before any
     * other does nothing.
     */
    private int kindCheckedPosition = 0;
    /**
     * Coupon page last requested, counted from 1; load-more raises it before the request, and an
     * empty or failed later page lowers it again.
     */
    private int couponPage = 1;
    /**
     * Backing list handed to couponAdapter; it is only cleared and appended in place, never
     * replaced, so the adapter keeps reading the same list object.
     */
    private List<GetCouponResponse.MyCouponOutListDTO> couponList = new ArrayList<>();
    // 0:未使用 1：已使用 2：已过期
    private int kind = 0;

    private SmartRefreshLayout refresh_layout_property;
    private RecyclerView recycler_property;
    private PropertyAdapter propertyAdapter;
    /**
     * Property page last requested, with the same raise-then-roll-back rule as couponPage.
     */
    private int propertyPage = 1;
    private List<GetPropertyResponse.ListDTO> propertyList = new ArrayList<>();

    /**
     * True while the coupon tab is chosen; showNetError reads it to decide which page counter to
     * roll back.
     */
    private boolean showCoupon = true;

    @Override
    protected PropertyAndCouponPresenter createPresenter() {
        return new PropertyAndCouponPresenter();
    }

    /**
     * Rolls back the counter of the tab shown now, so a failed load-more is retried for the same
     * page: couponPage 3 becomes 2, and the next load-more asks for 3 again. A counter at 1 stays
     * at 1.
     */
    @Override
    public void showNetError(String message) {
        super.showNetError(message);
        showToast(message);
        if (showCoupon) {
            //优惠卷列表
            if (couponPage > 1) {
                couponPage--;
            }
        } else {
            //资产列表
            if (propertyPage > 1) {
                propertyPage--;
            }
        }
        stopRefreshAndLoadMore();
    }

    @Override
    public void getPropertySuccess(GetPropertyResponse getPropertyResponse) {
        // Indicators are closed first so they stop even when the early return below is taken.
        stopRefreshAndLoadMore();
        // An empty later page means there is no more data. The counter steps back so the next
        // load-more retries that page. An empty page 1 clears the rows already shown.
        if (getPropertyResponse.getList().size() == 0 && propertyPage > 1) {
            propertyPage--;
            return;
        }
        // Read before any clear, so on later pages it is where the new rows begin: with 10 rows
        // shown and 10 returned, rows 10 to 19 are announced as inserted.
        int startPosition = propertyList.size();
        // Page 1 comes from a refresh or a tab switch and replaces the rows; later pages append.
        if (propertyPage == 1) {
            propertyList.clear();
        }
        propertyList.addAll(getPropertyResponse.getList());
        // Page 1 redraws everything because old rows may have been removed; later pages announce
        // only the inserted range.
        if (propertyPage == 1) {
            propertyAdapter.notifyDataSetChanged();
        } else {
            propertyAdapter.notifyItemRangeInserted(startPosition, getPropertyResponse.getList().size());
        }
    }

    @Override
    public void getCouponSuccess(GetCouponResponse getCouponResponse) {
        stopRefreshAndLoadMore();
        // Same rule as the property list: an empty later page undoes the increment and keeps the
        // rows shown.
        if (getCouponResponse.getMyCouponOutList().size() == 0 && couponPage > 1) {
            couponPage--;
            return;
        }
        int startPosition = couponList.size();
        if (couponPage == 1) {
            couponList.clear();
        }
        couponList.addAll(getCouponResponse.getMyCouponOutList());
        // The adapter is given the current status before the redraw, so it holds the status that
        // matches these rows.
        couponAdapter.setKind(kind);
        if (couponPage == 1) {
            couponAdapter.notifyDataSetChanged();
        } else {
            couponAdapter.notifyItemRangeInserted(startPosition, getCouponResponse.getMyCouponOutList().size());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setUseOwnOnCreate(true);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        StatusBarUtil.setTransparent(this);
        // initData runs before initView, so the first coupon request is issued before the views
        // and adapters are looked up and built.
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        //默认显示为优惠卷，请求优惠卷数据
        presenter.getCoupon(couponPage, kind, true);
    }

    @Override
    protected void initView() {
        super.initView();
        initTopBar();
        initKind();
        initRecycler();
    }

    /**
     * Both lists are built up front; changePropertyKind later only swaps which refresh layout is
     * visible.
     */
    private void initRecycler() {
        initCouponRecycler();
        initPropertyRecycler();
    }

    private void initPropertyRecycler() {
        recycler_property = findViewById(R.id.recycler_property);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext());
        recycler_property.setLayoutManager(layoutManager);
        propertyAdapter = new PropertyAdapter(R.layout.item_property_list, propertyList);
        View footerView = getView(R.layout.item_recycler_simple_footer);
        propertyAdapter.setFooterView(footerView);
        // The property list uses the shared empty layout as it is, while the coupon list inflates
        // its own copy so it can change the tips text.
        propertyAdapter.setEmptyView(R.layout.empty_work_space, recycler_property);
        recycler_property.setAdapter(propertyAdapter);

        refresh_layout_property = findViewById(R.id.refresh_layout_property);
        // Pull-to-refresh restarts from page 1 and asks for no progress indicator.
        refresh_layout_property.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                propertyPage = 1;
                presenter.getProperty(propertyPage, false);
            }
        });
        refresh_layout_property.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter goes up before the request; getPropertySuccess or showNetError
                // lowers it again if that page is empty or fails.
                propertyPage++;
                presenter.getProperty(propertyPage, false);
            }
        });
    }

    private void initCouponRecycler() {
        recycler_coupon = findViewById(R.id.recycler_coupon);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext());
        recycler_coupon.setLayoutManager(layoutManager);
        couponAdapter = new CouponAdapter(R.layout.item_coupon_list, couponList);
        View couponFooterView = getView(R.layout.item_recycler_simple_footer);
        couponAdapter.setFooterView(couponFooterView);
        // Inflated against the RecyclerView without attaching, so the tips text can be set before
        // the adapter takes the view.
        View emptyView = getView(R.layout.empty_work_space, recycler_coupon, false);
        TextView tv_tips = emptyView.findViewById(R.id.tv_tips);
        tv_tips.setText("没有优惠券");
        couponAdapter.setEmptyView(emptyView);
        recycler_coupon.setAdapter(couponAdapter);

        refresh_layout_coupon = findViewById(R.id.refresh_layout_coupon);
        refresh_layout_coupon.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                couponPage = 1;
                // Refresh and load-more send the current kind field, so they stay on the selected
                // coupon status.
                presenter.getCoupon(couponPage, kind, false);
            }
        });
        refresh_layout_coupon.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                couponPage++;
                presenter.getCoupon(couponPage, kind, false);
            }
        });
    }

    /**
     * Closes refresh and load-more on both layouts, whichever list made the request. The null
     * checks cover callbacks that run before initRecycler has assigned the layouts.
     */
    private void stopRefreshAndLoadMore() {
        if (refresh_layout_coupon != null) {
            if (refresh_layout_coupon.isRefreshing()) {
                refresh_layout_coupon.finishRefresh();
            }
            if (refresh_layout_coupon.isLoading()) {
                refresh_layout_coupon.finishLoadMore();
            }
        }
        if (refresh_layout_property != null) {
            if (refresh_layout_property.isRefreshing()) {
                refresh_layout_property.finishRefresh();
            }
            if (refresh_layout_property.isLoading()) {
                refresh_layout_property.finishLoadMore();
            }
        }
    }

    private void initTopBar() {
        img_back = findViewById(R.id.img_back);
        tv_title_coupon = findViewById(R.id.tv_title_coupon);
        tv_title_property = findViewById(R.id.tv_title_property);
        view_top_sign = findViewById(R.id.view_top_sign);
        preventRepeatedClick(img_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity();
            }
        });
        tv_title_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showCoupon is set even when changePropertyKind returns early; in that case it
                // already matches the tab shown.
                showCoupon = true;
                changePropertyKind(0);
            }
        });
        tv_title_property.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCoupon = false;
                changePropertyKind(1);
            }
        });
    }

    /**
     * Switches the top tab. On the tab already shown it returns at once; otherwise it toggles
     * which refresh layout is visible, hides the status filter on the property tab, restyles both
     * titles, moves the underline and reloads the chosen list from page 1 with the progress
     * indicator. Rows of the hidden list are kept, so switching back shows them until the new page
     * 1 replaces them.
     */
    private void changePropertyKind(int position) {
        if (checkedPosition == position) {
            return;
        }
        checkedPosition = position;
        TextView currentCheckedTextView = position == 0 ? tv_title_coupon : tv_title_property;
        if (position == 0) {
            cl_kind_container.setVisibility(View.VISIBLE);
            refresh_layout_coupon.setVisibility(View.VISIBLE);
            refresh_layout_property.setVisibility(View.GONE);
        } else {
            cl_kind_container.setVisibility(View.GONE);
            refresh_layout_coupon.setVisibility(View.GONE);
            refresh_layout_property.setVisibility(View.VISIBLE);
        }
        // Both titles are reset to normal first, so only the selected one ends bold and dark.
        setTextView(tv_title_coupon, getColorInt(R.color.color_666666), Typeface.NORMAL);
        setTextView(tv_title_property, getColorInt(R.color.color_666666), Typeface.NORMAL);
        setTextView(currentCheckedTextView, getColorInt(R.color.color_333333), Typeface.BOLD);
        setTopKindFooterTipsLocation(view_top_sign, currentCheckedTextView);
        if (checkedPosition == 0) {
            //现在为优惠卷，刷新优惠卷
            couponPage = 1;
            presenter.getCoupon(couponPage, kind, true);
        } else {
            //现在为资产列表，刷新资产列表
            propertyPage = 1;
            presenter.getProperty(propertyPage, true);
        }
    }

    /**
     * Places the status underline, 19 by 3 dp, centred on textView with its bottom 2 dp above the
     * label's bottom edge. A new LayoutParams replaces the old one, dropping the constraints to
     * the previously selected label.
     */
    private void setUseKindFooterTipsLocation(View view_kind, TextView textView) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(getDim(R.dimen.dp_19),
                getDim(R.dimen.dp_3));
        params.startToStart = textView.getId();
        params.endToEnd = textView.getId();
        params.bottomToBottom = textView.getId();
        params.bottomMargin = getDim(R.dimen.dp_2);
        params.setMargins(0, 0, 0, getDim(R.dimen.dp_2));
        view_kind.setLayoutParams(params);
    }

    /**
     * Same as the status underline, but placed below the target title with a 2 dp gap through
     * topToBottom.
     */
    private void setTopKindFooterTipsLocation(View view_top_sign, TextView target) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(getDim(R.dimen.dp_19),
                getDim(R.dimen.dp_3));
        params.startToStart = target.getId();
        params.endToEnd = target.getId();
        params.topToBottom = target.getId();
        params.topMargin = getDim(R.dimen.dp_2);
        params.setMargins(0, getDim(R.dimen.dp_2), 0, 0);
        view_top_sign.setLayoutParams(params);
    }

    private void setTextView(TextView textView, int color, int type) {
        textView.setTextColor(color);
        // Typeface.DEFAULT combined with a style gives a bold or normal variant of the default
        // font.
        textView.setTypeface(Typeface.DEFAULT, type);
    }

    /**
     * One KindClickListener class serves all three labels and tells them apart by view id.
     */
    private void initKind() {
        cl_kind_container = findViewById(R.id.cl_kind_container);
        tv_not_used = findViewById(R.id.tv_not_used);
        tv_used = findViewById(R.id.tv_used);
        tv_out_of_time = findViewById(R.id.tv_out_of_time);
        view_kind = findViewById(R.id.view_kind);
        tv_not_used.setOnClickListener(new KindClickListener());
        tv_used.setOnClickListener(new KindClickListener());
        tv_out_of_time.setOnClickListener(new KindClickListener());
    }

    /**
     * Switches the coupon status. It restyles the labels, moves the underline and empties the list
     * at once, so rows of the old status are not shown while page 1 of the new one loads. The
     * request reads the kind field, which KindClickListener has already set, and not position.
     */
    private void changeUseKind(int position, TextView textView) {
        if (position == -2) {
            return;
        }
        if (kindCheckedPosition == position) {
            // 点击的是相同的
            return;
        }
        kindCheckedPosition = position;
        setTextView(tv_not_used, getColorInt(R.color.color_999999), Typeface.NORMAL);
        setTextView(tv_used, getColorInt(R.color.color_999999), Typeface.NORMAL);
        setTextView(tv_out_of_time, getColorInt(R.color.color_999999), Typeface.NORMAL);
        setTextView(textView, getColorInt(R.color.color_333333), Typeface.BOLD);
        setUseKindFooterTipsLocation(view_kind, textView);
        couponList.clear();
        couponAdapter.notifyDataSetChanged();
        couponPage = 1;
        presenter.getCoupon(couponPage, kind, true);
    }

    @Override
    protected Activity getActivityContext() {
        return PropertyAndCouponActivity.this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_and_coupon;
    }

    /**
     * Maps the clicked label to its index, TextView and kind; index and kind carry the same
     * number, so tv_used gives 1 and 1. kind is written before changeUseKind runs because that
     * method's request reads it.
     */
    private class KindClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int position = -1;
            TextView textView = null;
            switch (v.getId()) {
                case R.id.tv_not_used:
                    position = 0;
                    textView = tv_not_used;
                    kind = 0;
                    break;
                case R.id.tv_used:
                    position = 1;
                    textView = tv_used;
                    kind = 1;
                    break;
                case R.id.tv_out_of_time:
                    position = 2;
                    textView = tv_out_of_time;
                    kind = 2;
                    break;
                default:
                    break;
            }
            changeUseKind(position, textView);
        }
    }
}
