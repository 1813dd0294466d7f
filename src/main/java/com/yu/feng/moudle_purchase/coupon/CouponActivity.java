/*
 * Shows the coupons handed in through the "data" intent extra, lets the user mark at most one, and
 * on confirm sends the marked coupon back to the caller and closes. couponList is both the
 * adapter's data and the list the item-click handler edits, so changing a checked flag and calling
 * notifyDataSetChanged is enough for CouponAdapter to redraw the row backgrounds. chooseCoupon
 * points at the one checked item, or is null when none is checked, and it is what the confirm
 * button returns.
 */
package com.yu.feng.moudle_purchase.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.CouponItem;
import com.lanvozo.moudle_base.bean.GetCouponResponse;
import com.lanvozo.moudle_base.bean.GetPropertyResponse;
import com.lanvozo.moudle_base.utils.AppManager;
import com.yu.feng.moudle_purchase.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class CouponActivity extends NewBaseMvpActivity<CouponContract.PropertyAndCouponView, CouponModeImpl, CouponPresenter>
        implements CouponContract.PropertyAndCouponView {

    /**
     * Passed to setResult as the result code in setResultAndFinish.
     */
    private static final int REQUEST_CODE_FOR_COUPON = 16;

    private RecyclerView recycler_coupon;

    private Button btn_confirm;

    private CouponAdapter couponAdapter;
    private int couponPage = 1;
    /**
     * Replaced in initIntent by the list from the intent; the adapter is built from this field in
     * initCouponRecycler, so it shows whichever list the field holds at that time.
     */
    private List<CouponItem> couponList = new ArrayList<>();

    private int kind = 0;

    //选择的优惠券
    private CouponItem chooseCoupon = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    public void showNetError(String msg) {
        super.showNetError(msg);
        showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        // getParcelableArrayListExtra yields null when no "data" extra was sent.
        couponList = getIntent().getParcelableArrayListExtra("data");
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "优惠券",
                getColorInt(R.color.color_333333));
    }

    @Override
    protected void initView() {
        super.initView();
        initRecycler();
        initBottom();
    }


    private void initBottom() {
        btn_confirm = findViewById(R.id.btn_confirm);
        // The confirm click hands back chooseCoupon, which is null when nothing is checked.
        preventRepeatedClick(btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResultAndFinish(chooseCoupon);
            }
        });
    }


    private void initRecycler() {
        initCouponRecycler();
    }

    private void initCouponRecycler() {
        recycler_coupon = findViewById(R.id.recycler_coupon);
        LinearLayoutManager manager = new LinearLayoutManager(getActivityContext());
        recycler_coupon.setLayoutManager(manager);
        // The adapter gets the same list object that the click handler below changes, so flag
        // changes show after a notify without passing new data.
        couponAdapter = new CouponAdapter(R.layout.item_coupon, couponList);
        // 初始化footer
        View view = getView(R.layout.item_recycler_simple_footer);
        couponAdapter.setFooterView(view);
        //初始化空布局
        View empty = LayoutInflater.from(getActivityContext()).inflate(R.layout.common_loading_data_empty, recycler_coupon, false);
        TextView tv_tips = empty.findViewById(R.id.tv_tips);
        tv_tips.setText("没有优惠券");
        couponAdapter.setEmptyView(empty);
        recycler_coupon.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Tapping a checked coupon unchecks it and clears the choice; tapping another
                // coupon first clears every flag, then checks that one, so at most one item is
                // checked. Example: with item 0 checked, tapping item 2 unchecks 0 and checks 2.
                if(couponList.get(i).isChecked()) {
                    couponList.get(i).setChecked(false);
                    chooseCoupon = null;
                } else {
                    //选择优惠券
                    for(int j = 0; j < couponList.size(); j++) {
                        couponList.get(j).setChecked(false);
                    }
                    couponList.get(i).setChecked(true);
                    chooseCoupon = couponList.get(i);
                }
                // Redraws all rows so both the old and the new selection update their backgrounds.
                couponAdapter.notifyDataSetChanged();

            }
        });
    }


    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public void getPropertySuccess(GetPropertyResponse response) {

    }

    @Override
    public void getCouponSuccess(GetCouponResponse response) {

    }


    /**
     * 将选中的优惠券的信息放入intent中回传
     * @param dto
     */
    private void setResultAndFinish(CouponItem dto) {
        Intent intent = new Intent();
        // With nothing chosen the screen closes through AppManager without calling setResult, so
        // no result or extras are set.
        if (dto == null) {
            AppManager.getAppManager().finishActivity();
            return;
        }
        //回传数据有: couponName, couponId, couponType, quota
        intent.putExtra("couponName", dto.getName());
        // The string id is parsed to an int before it goes into the extra, so the caller reads
        // couponId as an int.
        intent.putExtra("couponId", Integer.parseInt(dto.getId()));
        intent.putExtra("couponType", dto.getCouponType());
        intent.putExtra("quota", dto.getQuota());
        setResult(REQUEST_CODE_FOR_COUPON, intent);
        AppManager.getAppManager().finishActivity();
    }


}
