/*
 * A bottom-sheet dialog that lets the user pick one storage commodity from a three-column grid and
 * shows the amount to pay. The user also chooses a yearly or monthly plan, or a per-day plan when
 * date selection is hidden. The host passes the list through setData, the billing mode through
 * setIsShowDateSelection and the starting period through setTime, all before the view is bound.
 * Item clicks, period toggles and onResume all lead into calculatePrice. It either shows the
 * listed price directly or, for per-day billing, asks the server for a coupon-adjusted amount and
 * blocks item clicks until the reply arrives. The pay button reads the same selection to build an
 * order description.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.bean.CloudStorageCommodityResponse;
import com.lanvozo.moudle_base.bean.FindCouponDetailResponse;
import com.lanvozo.moudle_base.commondentity.EventBusMessage;
import com.lanvozo.moudle_base.constants.OrderAffirmBean;
import com.lanvozo.moudle_base.http.BaseModuleApi;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.http.RetrofitCreater;
import com.lanvozo.moudle_base.mall.detail.CloudStorageAdapter;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;
import com.lanvozo.moudle_base.widget.web.WebActivity;
import com.google.gson.Gson;
import com.tamsiree.rxkit.view.RxToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述: 购买云存储空间
 */
public class BuyCloudStorageDialog extends BaseBottomDialog implements View.OnClickListener {

    private View layoutYear;
    private View layoutYearMark;
    private View layoutMonth;
    private View layoutMonthMark;
    private TextView tvUnpaidAmount;    //未付款金额
    private ImageView ivAcceptAgreement;
    private TextView tvPay;
    /**
     * Read in bindView and in every price lookup; when false the date row is hidden and goods of
     * type "天" (day) are matched instead of year or month.
     */
    private boolean mIsShowDateSelection; //是否显示选择日期
    private boolean mIsAgreementAccepted = true;
    /**
     * Index into mCloudCommodityList of the chosen commodity; -1 means nothing is chosen, which
     * stops both price calculation and payment.
     */
    private int selectedCloudStorage = -1;
    private int selectedDate;   //时间选择  0年 1月
    private CloudStorageAdapter mAdapter;
    private List<CloudStorageCommodityResponse.ListBean> mCloudCommodityList;
    /**
     * Last coupon result; once set, the pay branch takes its payable amount (cents divided by 100)
     * instead of the listed price.
     */
    private FindCouponDetailResponse couponDetailResponse;

   /**
    * Cleared while a coupon request is in flight so the selection cannot change under a pending
    * price, and restored on success or failure.
    */
   private boolean mIsAllowClickItem = true;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_expand_cloud_storage;
    }

    @Override
    public void bindView(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        TextView tvDateSelectHint = view.findViewById(R.id.tv_date_select_hint);
        View layoutDateSelect = view.findViewById(R.id.layout_date_select);
        // This check runs only once, when the view is bound, so setIsShowDateSelection must be
        // called before the dialog is shown.
        if (!mIsShowDateSelection) {
            tvDateSelectHint.setVisibility(View.GONE);
            layoutDateSelect.setVisibility(View.GONE);
        }
        layoutYear = view.findViewById(R.id.layout_year);
        layoutYear.setOnClickListener(this);
        layoutYearMark = view.findViewById(R.id.iv_year_select_mark);
        layoutMonth = view.findViewById(R.id.layout_month);
        layoutMonth.setOnClickListener(this);
        layoutMonthMark = view.findViewById(R.id.iv_month_select_mark);
        RecyclerView rvCloudStorage = view.findViewById(R.id.rv_cloud_storage);
        rvCloudStorage.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        // The adapter is given the same list object, so the status changes made in the click
        // handler appear after notifyDataSetChanged.
        mAdapter = new CloudStorageAdapter(R.layout.item_cloud_storage, mCloudCommodityList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!mIsAllowClickItem) {
                    RxToast.info("计算价格中...");
                    return;
                }
                // Guards against a click for a position past the end of the list, or before any
                // list was set.
                if (mCloudCommodityList == null || mCloudCommodityList.size() <= position) {
                    return;
                }
                // Status 0 is selectable, 1 is never touched and 2 marks the selection; only a
                // status-0 item can be chosen, so tapping the item already selected does nothing.
                if (mCloudCommodityList.get(position).getStatus() != 0) {
                    return;
                }
                // Example: statuses [2,0,1] and a tap on position 1 give [0,2,1], set
                // selectedCloudStorage to 1 and trigger a new price calculation.
                for (int i = 0; i < mCloudCommodityList.size(); i++) {
                    CloudStorageCommodityResponse.ListBean listBean = mCloudCommodityList.get(i);
                    if (i == position) {
                        if (listBean.getStatus() != 1) {
                            listBean.setStatus(2);
                            selectedCloudStorage = i;
                            tvPay.setClickable(true);
                            calculatePrice();
                        }
                    } else {
                        if (listBean.getStatus() != 1) {
                            listBean.setStatus(0);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        rvCloudStorage.setAdapter(mAdapter);
        ImageView ivIncreaseAmount = view.findViewById(R.id.iv_increase_amount);
        ImageView ivDecreaseAmount = view.findViewById(R.id.iv_decrease_amount);
        TextView tvCommodityCount = view.findViewById(R.id.tv_commodity_count);
        ivAcceptAgreement = view.findViewById(R.id.iv_accept_agreement);
        ivAcceptAgreement.setOnClickListener(this);
        TextView tvCheckAgreement = view.findViewById(R.id.tv_check_agreement);
        tvUnpaidAmount = view.findViewById(R.id.tv_unpaid_amount);
        tvPay = view.findViewById(R.id.tv_pay);
        tvCheckAgreement.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        // Applies a period given through setTime; the layout starts with year shown as selected,
        // so only the month case needs restyling.
        if (selectedDate == 1) {
            layoutYearMark.setVisibility(View.GONE);
            layoutMonthMark.setVisibility(View.VISIBLE);
            layoutYear.setBackgroundResource(R.drawable.shape_unselect_dialog_item);
            layoutMonth.setBackgroundResource(R.drawable.shape_select_dialog_item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Prices any item preselected through setData as soon as the dialog becomes visible.
        calculatePrice();
        tvPay.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_pay) {
            // The agreement starts accepted and is toggled by the check icon.
            if (!mIsAgreementAccepted) {
                RxToast.info("请先阅读并接受空间服务条款");
                return;
            }
            if (mCloudCommodityList == null || mCloudCommodityList.isEmpty() || selectedCloudStorage <= -1) {
                RxToast.info("请先选择扩容空间");
                return;
            }
            // Same period-to-type mapping as calculatePrice; the two must stay in step so the
            // order matches the price on screen.
            String selectDateS = selectedDate == 0 ? "年" : "月";
            if (!mIsShowDateSelection) {
                selectDateS = "天";
            }
            for (CloudStorageCommodityResponse.ListBean.LibraryGoodsItemDtoListBean libraryGoodsItemBean : mCloudCommodityList.get(selectedCloudStorage).getLibraryGoodsItemDtoList()) {
                if (selectDateS.equals(libraryGoodsItemBean.getType())) {
                    OrderAffirmBean orderAffirmBean = new OrderAffirmBean();
                    orderAffirmBean.setGoodsId(libraryGoodsItemBean.getGoodsId() + "");
                    // With year/month billing and no coupon result, the listed name and price are
                    // used. Otherwise the name is built from the commodity's size and unit, and
                    // the price from the coupon's payable amount, e.g. 1990 cents gives "19.9".
                    if (null == couponDetailResponse&&mIsShowDateSelection) {
                        orderAffirmBean.setGoodsName(libraryGoodsItemBean.getGoodsName());
                        orderAffirmBean.setGoodsNum(1);
                        orderAffirmBean.setGoodsPrice( "" + libraryGoodsItemBean.getGoodsPrice());

                    } else {
                        orderAffirmBean.setGoodsName(mCloudCommodityList.get(selectedCloudStorage).getNum() + mCloudCommodityList.get(selectedCloudStorage).getUnit());
                        orderAffirmBean.setGoodsNum(1);

                        orderAffirmBean.setGoodsPrice( "" +couponDetailResponse.getPayableMoney()/100.0);

                    }
                    orderAffirmBean.setType(8);
                    Gson gson = new Gson();
                    gson.toJson(orderAffirmBean);

                    // Only the first goods item of the matching type is used.
                    break;
                }
            }
        } else if (v.getId() == R.id.tv_check_agreement) {
            WebActivity.goH5(requireContext(),"http://h5.app-host.example/vboxh5/pages/storageTerms.html");
        } else if (v.getId() == R.id.layout_year) {
            selectedDate = 0;
           // Posts the new period as a SAVE_DATE message on the default EventBus before restyling
           // and repricing.
           EventBusMessage  eventBusMessage = new EventBusMessage(EventBusMessage.MessageType.SAVE_DATE.getValue());
            eventBusMessage.setSpareIn1(selectedDate);
            EventBus.getDefault().post(eventBusMessage);
            layoutYearMark.setVisibility(View.VISIBLE);
            layoutMonthMark.setVisibility(View.GONE);
            layoutYear.setBackgroundResource(R.drawable.shape_select_dialog_item);
            layoutMonth.setBackgroundResource(R.drawable.shape_unselect_dialog_item);
            calculatePrice();
        } else if (v.getId() == R.id.layout_month) {
            selectedDate = 1;
            EventBusMessage  eventBusMessage = new EventBusMessage(EventBusMessage.MessageType.SAVE_DATE.getValue());
            eventBusMessage.setSpareIn1(selectedDate);
            EventBus.getDefault().post(eventBusMessage);
            layoutYearMark.setVisibility(View.GONE);
            layoutMonthMark.setVisibility(View.VISIBLE);
            layoutYear.setBackgroundResource(R.drawable.shape_unselect_dialog_item);
            layoutMonth.setBackgroundResource(R.drawable.shape_select_dialog_item);
            calculatePrice();
        } else if (v.getId() == R.id.iv_accept_agreement) {
            // Each tap flips acceptance and swaps the icon between the grey circle and the blue
            // check.
            if (mIsAgreementAccepted) {
                mIsAgreementAccepted = false;
                ivAcceptAgreement.setImageResource(R.drawable.shape_cb_bg_grey_round);
            } else {
                mIsAgreementAccepted = true;
                ivAcceptAgreement.setImageResource(R.mipmap.check_blue);
            }
        }
    }

    /**
     * Finds the selected commodity's goods item whose type matches the current period ("年", "月" or
     * "天") and shows its price. Returns silently when there is no list, an empty list, no
     * selection or no matching type. For per-day billing it instead disables pay and item clicks
     * and hands the price to findCouponDetail, whose callback fills in the amount.
     */
    private void calculatePrice() {
        if (mCloudCommodityList == null || mCloudCommodityList.isEmpty() || selectedCloudStorage <= -1) {
            return;
        }
        String selectDateS = selectedDate == 0 ? "年" : "月";
        if (!mIsShowDateSelection) {
            selectDateS = "天";
        }
        for (CloudStorageCommodityResponse.ListBean.LibraryGoodsItemDtoListBean libraryGoodsItemBean : mCloudCommodityList.get(selectedCloudStorage).getLibraryGoodsItemDtoList()) {
            if (selectDateS.equals(libraryGoodsItemBean.getType())) {
                if (!mIsShowDateSelection) {
                    //按天计费时先计算优惠券再显示
                    tvPay.setClickable(false);
                    mIsAllowClickItem = false;
                    findCouponDetail(String.valueOf(libraryGoodsItemBean.getGoodsId()), libraryGoodsItemBean.getGoodsPrice());
                    return;
                }
                // Year and month prices are shown exactly as the server string, with no
                // formatting.
                tvUnpaidAmount.setText(libraryGoodsItemBean.getGoodsPrice());
                return;
            }
        }
    }

    /**
     * Keeps the list by reference and takes the last item with status 2 as the preselected one;
     * call this before the view is bound so the adapter gets this list.
     */
    public void setData(List<CloudStorageCommodityResponse.ListBean> data) {
        this.mCloudCommodityList = data;
        for (int i = 0; i < mCloudCommodityList.size(); i++) {
            CloudStorageCommodityResponse.ListBean listBean = mCloudCommodityList.get(i);
            if (listBean.getStatus() == 2) {
                selectedCloudStorage = i;
            }
        }

    }

    public void setIsShowDateSelection(boolean isShowDateSelection) {
        this.mIsShowDateSelection = isShowDateSelection;
    }

    /**
     * Turns the decimal price string into whole cents, e.g. "19.99" becomes 1999. longValue
     * truncates, so floating error such as 1998.9999 would send 1998. A string that is not a
     * number is sent unchanged. On success it stores the coupon result and shows its payable
     * amount.
     */
    public void findCouponDetail(String goodsId, String goodsPrice) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        try {
            Double aDouble = Double.parseDouble(goodsPrice) * 100;
            goodsPrice = String.valueOf(aDouble.longValue());

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        params.put("goodsPrice", goodsPrice);
        RetrofitCreater.createRetrofitService(BaseModuleApi.class)
                .findCouponDetail(params)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<FindCouponDetailResponse>() {
                    @Override
                    public void onSuccess(BaseResultBean<FindCouponDetailResponse> responseBean) {
                        // The reply may arrive after the dialog's view is gone, and touching views
                        // then would fail.
                        if (getView() == null) {//界面被销毁了
                            return;
                        }
                        if (null == responseBean.getData()) {
                            return;
                        }
                        couponDetailResponse = responseBean.getData();
                        tvPay.setClickable(true);
                        mIsAllowClickItem = true;
                        long payableMoney = responseBean.getData().getPayableMoney();
                        // Formats cents as units.cents: 1999 gives "19.99", 1905 gives "19.05", 50
                        // gives "0.50".
                        tvUnpaidAmount.setText((payableMoney / 100 <= 0 ? 0 : payableMoney / 100)
                                + "."
                                + (payableMoney % 100 > 9 ? payableMoney % 100 : "0" + payableMoney % 100));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        if (getView() == null) {//界面被销毁了
                            return;
                        }
                        // Lets the user pick another item after a failed lookup; the shown amount
                        // stays as it was.
                        mIsAllowClickItem = true;
                    }
                });
    }

    /**
     * Sets the starting period (0 year, 1 month); bindView reads it, so call this before showing.
     */
    public void setTime(int selectedDate) {
        this.selectedDate=selectedDate;
    }
}
