/*
 * Runs the checkout screen for one purchase of one of three kinds, chosen by the "type" extra:
 * "vip", "storage", or any other value, which is priced from a list of property items. On the
 * first resume it asks the presenter for a price, and one of the three price callbacks fills the
 * amount, the pay button and the coupon list. Pressing pay requests an order number, and startPay
 * then asks for an Alipay or WeChat pay code depending on payType. After the external payment, the
 * activity asks the server for the trade status and shows a success popup or a failure toast. The
 * shared order number and the coupon id link these asynchronous steps.
 */
package com.yu.feng.moudle_purchase.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.CheckAlipayResponse;
import com.lanvozo.moudle_base.bean.CouponItem;
import com.lanvozo.moudle_base.bean.GetBuyVipPriceResponse;
import com.lanvozo.moudle_base.bean.GetStoragePriceResponse;
import com.lanvozo.moudle_base.bean.GetUserPropertyPriceRequest;
import com.lanvozo.moudle_base.bean.GetUserPropertyPriceResponse;
import com.lanvozo.moudle_base.bean.WeChatPayCodeResponse;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yu.feng.moudle_purchase.R;
import com.yu.feng.moudle_purchase.coupon.CouponActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class PayActivity extends NewBaseMvpActivity<PayContract.PayView, PayModeImpl, PayPresenter> implements PayContract.PayView, IWXAPIEventHandler {
    private LinearLayout ll_bottom_container;
    private CheckBox cb_pay_agreement;
    private TextView tv_pay_agreement;
    private Button btn_pay;
    private RelativeLayout rl_ali_pay;
    private RelativeLayout rl_wechat_pay;
    private ImageView img_box_ali;
    private ImageView img_box_wechat;

    /**
     * Request code that onActivityResult uses to tell the coupon picker's result apart.
     */
    private static final int REQUEST_CODE_FOR_COUPON = 0x10;
    private ConstraintLayout cl_coupon_container;
    private TextView tv_use_coupon;
    private TextView tv_use_coupon_name;
    private ConstraintLayout cl_discount_container;
    private TextView tv_discount_name;
    private TextView tv_discount_price;
    /**
     * Id of the chosen coupon; -1 means none, and it is sent with every price and order request.
     */
    private int couponId = -1;
    private int userStorageId = -1;
    /**
     * Set once the WeChat payment has been launched, so that the next onResume queries the order
     * status a single time.
     */
    private boolean startWxPay = false;
    private boolean startAliPay = true;

    private TextView tv_commodity_name;
    private TextView tv_price;
    private LinearLayout ll_tips_price;
    private TextView tv_tips_price;

    private NewPopWindowManager payNoticePop;
    private NewPopWindowManager paySuccessPop;

    /**
     * True only for "storage" purchases; it shows the notice and agreement row and makes
     * judgeRight demand agreement.
     */
    private boolean showAgreement = false;
    private boolean agreeAgreement = false;
    private int memberLevel;
    /**
     * Makes onResume fetch the price only on the first resume, not each time the user comes back
     * from a payment app.
     */
    private boolean firstIn = true;
    /**
     * 1 selects Alipay and 2 selects WeChat; startPay, the success popup and the radio icons all
     * branch on it.
     */
    private int payType = 1;
    private String commodityInfo = "";
    /**
     * Becomes true once a coupon is picked, so the price callbacks stop overwriting tv_use_coupon
     * with the coupon count.
     */
    private boolean useCoupon = false;
    private String type = "";// vip 购买vip; storage 购买存储空间 ;AlbumFunction 购买专辑功能
    private int itemType = 1;// 默认1
    private int buyOrLeverUp = 1;
    /**
     * Order number from the latest order request; both pay-code requests and both status checks
     * use it.
     */
    private String currentHandlerOrderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public void getBuyVipPriceSuccess(GetBuyVipPriceResponse response) {
        // The list price goes in the price field and payPrice goes on the button, so the two can
        // differ once a promotion or coupon applies.
        double price = response.getPrice();
        double payPrice = response.getPayPrice();
        tv_price.setText(price + "");
        btn_pay.setText("确认支付 ￥" + payPrice);

        ll_tips_price.setVisibility(View.VISIBLE);
        // Promotion 1 or 2 shows the buy-one-get-one banner, and 2 adds "already bought once".
        // Promotion 3 shows the no-promotion-on-upgrade text. A null or any other value hides the
        // banner.
        if (response.getPromotion() != null && (response.getPromotion() == 1 || response.getPromotion() == 2)) {
            String content = "限时优惠【买一送一】超值！（限购1次）";
            if (response.getPromotion() == 2) {
                content = content + "已购1次";
            }
            SpannableString spannableString = new SpannableString(content);
            // Indices 4 to 10, end exclusive, colour the characters 【买一送一】 red, which are
            // positions 4 through 9 of the banner text.
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), 4, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_tips_price.setText(spannableString);

        } else if (response.getPromotion() != null && response.getPromotion() == 3) {
            String content = "图涌会员升级不享受买一送一限时优惠";
            tv_tips_price.setText(content);
        } else {
            ll_tips_price.setVisibility(View.GONE);
        }

        // The coupon list is rebuilt from scratch on each price response, so re-pricing after a
        // coupon is picked replaces the old entries instead of adding to them.
        couponOutListDTOS.clear();
        if (response.getMyCouponOutList() != null) {
            for (int i = 0; i < response.getMyCouponOutList().size(); i++) {
                GetBuyVipPriceResponse.MyCouponOutListDTO myCouponOutListDTO = response.getMyCouponOutList().get(i);
                CouponItem couponItem = new CouponItem();
                couponItem.setDesc(myCouponOutListDTO.getDesc());
                couponItem.setCouponType(myCouponOutListDTO.getCouponType());
                couponItem.setStatus(myCouponOutListDTO.getStatus());
                couponItem.setName(myCouponOutListDTO.getName());
                couponItem.setId(myCouponOutListDTO.getId());
                couponItem.setQuota(myCouponOutListDTO.getQuota());
                couponItem.setExpirationDate(myCouponOutListDTO.getExpirationDate());
                couponOutListDTOS.add(couponItem);
            }
        }
        int couponCount = couponOutListDTOS.size();
        // Once a coupon is chosen, onActivityResult owns this label, so the count text is only
        // written while no coupon is in use.
        if (!useCoupon) {
            if (couponCount > 0) {
                tv_use_coupon.setText("有" + couponCount + "张可用优惠券");
                tv_use_coupon.setTextColor(getResources().getColor(R.color.color_FB5452));
            } else {
                tv_use_coupon.setText("暂无可用优惠券");
                tv_use_coupon.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }

    @Override
    public void getBuyVipOrderNoSuccess(String orderNo) {
        currentHandlerOrderNo = orderNo;
        startPay();
    }

    @Override
    public void getStoragePriceSuccess(GetStoragePriceResponse response) {
        double price = response.getPrice();
        double payPrice = response.getPayPrice();
        tv_price.setText(price + "");
        btn_pay.setText("确认支付 ￥" + payPrice);

        cl_discount_container.setVisibility(View.GONE);
        // The half-price row appears only when the item is "storage" and memberLevel is at least
        // 5; otherwise it stays hidden by the line above.
        if (response.getItem().equals("storage") && !(memberLevel < 5)) {
            cl_discount_container.setVisibility(View.VISIBLE);
            tv_discount_name.setText("会员半价");
            BigDecimal semi_annual = BigDecimal.valueOf(price);
            BigDecimal two = BigDecimal.valueOf(2);
            // Half the price is rounded up, first to 4 places and then to 2. For example, 19.99
            // gives 9.9950, and that becomes 10.00.
            String discountPrice = semi_annual.divide(two, 4, RoundingMode.CEILING)
                    .setScale(2, RoundingMode.CEILING).toString();
            tv_discount_price.setText("- ¥" + discountPrice);
        }

        // Same coupon mapping as the VIP callback, rebuilt on every response.
        couponOutListDTOS.clear();
        if (response.getMyCouponOutList() != null) {
            for (int i = 0; i < response.getMyCouponOutList().size(); i++) {
                GetStoragePriceResponse.MyCouponOutListDTO myCouponOutListDTO = response.getMyCouponOutList().get(i);
                CouponItem couponItem = new CouponItem();
                couponItem.setDesc(myCouponOutListDTO.getDesc());
                couponItem.setCouponType(myCouponOutListDTO.getCouponType());
                couponItem.setStatus(myCouponOutListDTO.getStatus());
                couponItem.setName(myCouponOutListDTO.getName());
                couponItem.setId(myCouponOutListDTO.getId());
                couponItem.setQuota(myCouponOutListDTO.getQuota());
                couponItem.setExpirationDate(myCouponOutListDTO.getExpirationDate());
                couponOutListDTOS.add(couponItem);
            }
        }
        int couponCount = couponOutListDTOS.size();
        if (!useCoupon) {
            if (couponCount > 0) {
                tv_use_coupon.setText("有" + couponCount + "张可用优惠券");
                tv_use_coupon.setTextColor(getResources().getColor(R.color.color_FB5452));
            } else {
                tv_use_coupon.setText("暂无可用优惠券");
                tv_use_coupon.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }

    @Override
    public void getStorageOrderNoSuccess(String orderNo) {
        currentHandlerOrderNo = orderNo;
        startPay();
    }

    @Override
    public void getUserPropertyPriceSuccess(GetUserPropertyPriceResponse response) {
        response.getTotalAmount();
        double payPrice = response.getPayPrice();
        // Unlike the other two price callbacks, payPrice fills both the price field and the button
        // here.
        tv_price.setText(payPrice + "");
        btn_pay.setText("确认支付 ￥" + payPrice);

        couponOutListDTOS.clear();
        if (response.getMyCouponOutList() != null) {
            for (int i = 0; i < response.getMyCouponOutList().size(); i++) {
                GetUserPropertyPriceResponse.MyCouponOutListDTO myCouponOutListDTO = response.getMyCouponOutList().get(i);
                CouponItem couponItem = new CouponItem();
                couponItem.setDesc(myCouponOutListDTO.getDesc());
                couponItem.setCouponType(myCouponOutListDTO.getCouponType());
                couponItem.setStatus(myCouponOutListDTO.getStatus());
                couponItem.setName(myCouponOutListDTO.getName());
                couponItem.setId(myCouponOutListDTO.getId());
                couponItem.setQuota(myCouponOutListDTO.getQuota());
                couponItem.setExpirationDate(myCouponOutListDTO.getExpirationDate());
                couponOutListDTOS.add(couponItem);
            }
        }
        int couponCount = couponOutListDTOS.size();
        if (!useCoupon) {
            if (couponCount > 0) {
                tv_use_coupon.setText("有" + couponCount + "张可用优惠券");
                tv_use_coupon.setTextColor(getResources().getColor(R.color.color_FB5452));
            } else {
                tv_use_coupon.setText("暂无可用优惠券");
                tv_use_coupon.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }

    @Override
    public void getUserPropertyOrderNoSuccess(String orderNo) {
        currentHandlerOrderNo = orderNo;
        startPay();
    }

    private ArrayList<CouponItem> couponOutListDTOS = new ArrayList<>();
    private List<GetUserPropertyPriceRequest.BuyItemDTODTO> buyItemDTODTOS = new ArrayList<>();

    /**
     * Runs only after an order number has arrived. WeChat (payType 2) needs prepay fields, while
     * any other value goes through the code that is later handed to aliPay.
     */
    private void startPay() {
        if (payType == 2) {
            presenter.getWeChatPayQRCode(currentHandlerOrderNo, payType);
        } else {
            presenter.getPayQRCode(currentHandlerOrderNo, payType);
        }
    }

    @Override
    public void getPayQRCodeSuccess(String code) {
        try {
            // The returned code is passed to the presenter's Alipay call; the outcome comes back
            // through aliPayResult.
            presenter.aliPay(code, getActivityContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getWechatPayQRCodeSuccess(WeChatPayCodeResponse response) {
        String prepayId = response.getPrepayId();
        String timestamp = response.getTimestamp();
        String sign = response.getSign();
        String nonceStr = response.getNonceStr();
        // The flag is set after the launch, so onResume runs the status check when the user
        // returns from WeChat.
        presenter.wxPay(prepayId, timestamp, sign, nonceStr, getActivityContext());
        startWxPay = true;
    }

    @Override
    public void checkAlipaySuccess(CheckAlipayResponse response) {
        // Trade code 2 counts as paid; any other code shows the retry toast and leaves the
        // activity open.
        if (response.getTradeCode() == 2) {
            dismissProgress();
            if (paySuccessPop == null) {
                showToast("支付成功");
                AppManager.getAppManager().finishActivity();
            } else {
                // The popup shows whatever tv_price holds: the list price for "vip" and "storage",
                // and the pay price for the other type.
                setPaySuccessPopContent(tv_price.getText().toString());
                paySuccessPop.showAtCenter();
            }
        } else {
            dismissProgress();
            showToast("支付失败，请重新支付");
        }
    }

    @Override
    public void checkWechatPaySuccess(CheckAlipayResponse response) {
        // Same handling as the Alipay check; this result can arrive from onResume or from onResp.
        if (response.getTradeCode() == 2) {
            dismissProgress();
            if (paySuccessPop == null) {
                showToast("支付成功");
                AppManager.getAppManager().finishActivity();
            } else {
                setPaySuccessPopContent(tv_price.getText().toString());
                paySuccessPop.showAtCenter();
            }
        } else {
            dismissProgress();
            showToast("支付失败，请重新支付");
        }
    }

    @Override
    public void aliPayResult(String code) {
        // The status is checked on the server with the stored order number, whatever code the
        // payment step returned.
        presenter.checkAlipay(currentHandlerOrderNo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The price is fetched here, not in initView, so it is requested only once.
        if (firstIn) {
            firstIn = false;
            getPrice();
        }
        // This covers the WeChat return path. The flag is cleared first so later resumes do not
        // query again.
        if (startWxPay) {
            startWxPay = false;
            presenter.checkWechatPay(currentHandlerOrderNo);
        }
    }

    private void getPrice() {
        // "vip" and "storage" are priced by buy mode and item type, and storage also uses
        // userStorageId. Any other type, including "AlbumFunction", is priced from buyItemDTODTOS.
        if (type.equals("vip")) {
            presenter.getBuyVipPrice(buyOrLeverUp, itemType, couponId);
        } else if (type.equals("storage")) {
            presenter.getStoragePrice(buyOrLeverUp, itemType, couponId, userStorageId);
        } else {
            presenter.getUserPropertyPrice(buyItemDTODTOS, couponId);
        }
    }

    /**
     * Uses the same three-way dispatch as getPrice, so each order is made with the same parameters
     * and coupon as the price shown.
     */
    private void getOrderNo() {
        if (type.equals("vip")) {
            presenter.getBuyVipOrderNo(buyOrLeverUp, itemType, couponId);
        } else if (type.equals("storage")) {
            presenter.getStorageOrderNo(buyOrLeverUp, itemType, couponId, userStorageId);
        } else {
            presenter.getUserPropertyOrderNo(buyItemDTODTOS, couponId);
        }
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        commodityInfo = getIntentStringExtra("commodityInfo");
        type = getIntentStringExtra("type");
        itemType = getIntentIntExtra("itemType", 1);
        buyOrLeverUp = getIntentIntExtra("buyOrLeverUp", 1);
        userStorageId = getIntentIntExtra("userStorageId", -1);
        memberLevel = getIntentIntExtra("memberLevel", 0);
        // This replaces the default empty list with the "userProperty" extras. initCommodityInfo
        // iterates it only for "AlbumFunction".
        buyItemDTODTOS = getIntent().getExtras().getParcelableArrayList("userProperty");
        if (type.equals("storage")) {
            showAgreement = true;
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "支付", getColorInt(R.color.color_333333));
        setTitleBold(1);
    }

    @Override
    public void initData() {
        super.initData();
        // msgApi must exist before onNewIntent runs, because WeChat results are routed through it.
        msgApi = WXAPIFactory.createWXAPI(getActivityContext(), null); //初始化微信
        msgApi.registerApp("WECHAT_APP_ID");
    }

    @Override
    protected void initView() {
        super.initView();
        // initCommodityInfo reads type and buyItemDTODTOS, so the intent extras must already be
        // loaded.
        initCommodityInfo();
        initCoupon();
        initPayWay();
        initBottom();
        initPop();
    }

    private void initPop() {
        initNoticePop();
        initPaySuccessPop();
    }

    private void initNoticePop() {
        View pop_notice_view = getView(R.layout.pop_pay_notice);
        // Full-screen popup that cannot be closed by touching outside, so it is dismissed through
        // ll_close.
        payNoticePop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .params(new ViewGroup.LayoutParams(-1, -1))
                .contentView(pop_notice_view)
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    // Any dismissal counts as accepting the notice: it sets agreeAgreement and
                    // ticks the checkbox.
                    @Override
                    public void onDismiss() {
                        agreeAgreement = true;
                        cb_pay_agreement.setChecked(true);
                    }
                })
                .build();
        LinearLayout ll_close = pop_notice_view.findViewById(R.id.ll_close);
        preventRepeatedClick(ll_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payNoticePop.dismiss();
            }
        });
    }

    private void initPaySuccessPop() {
        View pop_pay_success_view = getView(R.layout.pop_pay_result);
        // Its confirm button closes the activity, so after a successful payment the user leaves
        // the screen through this popup.
        paySuccessPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .params(new ViewGroup.LayoutParams(-1, -1))
                .contentView(pop_pay_success_view)
                .outsideTouch(false)
                .build();

        Button btn_sure = pop_pay_success_view.findViewById(R.id.btn_sure);
        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paySuccessPop.dismiss();
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    private void setPaySuccessPopContent(String totalPrice) {
        // Views are looked up on each call, and the icon and label follow payType: 1 shows Alipay,
        // anything else shows WeChat.
        TextView tv_total_price = (TextView) paySuccessPop.getView(R.id.tv_total_price);
        ImageView img_pay_type = (ImageView) paySuccessPop.getView(R.id.img_pay_type);
        TextView tv_pay_type = (TextView) paySuccessPop.getView(R.id.tv_pay_type);
        tv_total_price.setText("支付金额: ￥" + totalPrice);
        if (payType == 1) {
            img_pay_type.setImageResource(R.mipmap.icon_alipay);
            tv_pay_type.setText("使用支付宝支付");
        } else {
            img_pay_type.setImageResource(R.mipmap.icon_wechat);
            tv_pay_type.setText("使用微信支付");
        }
    }

    private void initBottom() {
        ll_bottom_container = findViewById(R.id.ll_bottom_container);
        cb_pay_agreement = findViewById(R.id.cb_pay_agreement);
        tv_pay_agreement = findViewById(R.id.tv_pay_agreement);
        btn_pay = findViewById(R.id.btn_pay);
        // Each click flips agreeAgreement and forces the checkbox to match it, so the flag and the
        // box never drift apart.
        cb_pay_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeAgreement = !agreeAgreement;
                cb_pay_agreement.setChecked(agreeAgreement);
            }
        });
        preventRepeatedClick(tv_pay_agreement, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payNoticePop != null) {
                    // The popup layout is changed to wrap its content, the bottom text is hidden
                    // and the divider is shown before the storage notice text is set.
                    TextView tv_notice_content = (TextView) payNoticePop.getView(R.id.tv_notice_content);
                    View view_bottom = payNoticePop.getView(R.id.view_bottom);
                    ConstraintLayout cl_container = (ConstraintLayout) payNoticePop.getView(R.id.cl_container);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cl_container.getLayoutParams();
                    layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    TextView tv_bottom = (TextView) payNoticePop.getView(R.id.tv_bottom);
                    tv_bottom.setVisibility(View.GONE);
                    view_bottom.setVisibility(View.VISIBLE);
                    String noticeContent = "1.存储空间购买后有效期为一年；\n" +
                            "2.存储空间可以购买多次，可以在存储管理中查看详情；\n" +
                            "3.存储空间满了以后将不能再继续上传，请及时购买存储空间，避免影响您的使用；\n" +
                            "4.请仔细了解存储空间相关详情，存储空间为软件类产品，一经购买概不退换；";
                    tv_notice_content.setText(noticeContent);
                    payNoticePop.showAtCenter();
                }
            }
        });
        preventRepeatedClick(btn_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the agreement check fails, no order is requested, so no order number or
                // payment is created.
                if (judgeRight(true)) {
                    getOrderNo();
                }
            }
        });
        // The agreement row is shown only for storage purchases.
        if (showAgreement) {
            ll_bottom_container.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_container.setVisibility(View.GONE);
        }
        cb_pay_agreement.setChecked(agreeAgreement);
    }

    /**
     * Returns false only when the agreement row is shown and not yet accepted; every non-storage
     * purchase passes.
     */
    private boolean judgeRight(boolean showToast) {
        if (showAgreement && !agreeAgreement) {
            showToast("请先查看《购买须知》并同意后再进行付款操作");
            return false;
        }
        return true;
    }

    private void initPayWay() {
        rl_ali_pay = findViewById(R.id.rl_ali_pay);
        rl_wechat_pay = findViewById(R.id.rl_wechat_pay);
        img_box_ali = findViewById(R.id.img_box_ali);
        img_box_wechat = findViewById(R.id.img_box_wechat);

        rl_ali_pay.setOnClickListener(new PayWayClickListener());
        rl_wechat_pay.setOnClickListener(new PayWayClickListener());
    }


    /**
     * Shared by both payment rows: a click on rl_ali_pay gives 1, and any other view gives 2.
     */
    private class PayWayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int temp;

            if (v.getId() == R.id.rl_ali_pay) {
                temp = 1;
            } else {
                temp = 2;
            }
            // Clicking the method already selected returns early and skips the redraw.
            if (payType == temp) {
                return;
            }

            payType = temp;
            resetPayWayUI();
        }
    }

    IWXAPI msgApi;

    /**
     * Both icons are cleared first, so exactly one is checked afterwards.
     */
    private void resetPayWayUI() {
        img_box_ali.setImageResource(R.mipmap.icon_circle_unchecked);
        img_box_wechat.setImageResource(R.mipmap.icon_circle_unchecked);

        if (payType == 1) {
            img_box_ali.setImageResource(R.mipmap.icon_circle_checked);
        } else {
            img_box_wechat.setImageResource(R.mipmap.icon_circle_checked);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 5: pay response
        if (baseResp.getType() == 5) {
            switch (baseResp.errCode) {
                case 0: {
                    //支付成功
                    // 传入订单号给后台查询支付结果
                    presenter.checkWechatPay(currentHandlerOrderNo);
                    break;
                }
                case 2: {
                    //支付取消
                    showToast("取消支付");
                    break;
                }
            }
        }
    }

    private void initCoupon() {
        cl_coupon_container = findViewById(R.id.cl_coupon_container);
        tv_use_coupon = findViewById(R.id.tv_use_coupon);
        tv_use_coupon_name = findViewById(R.id.tv_use_coupon_name);

        cl_discount_container = findViewById(R.id.cl_discount_container);
        tv_discount_name = findViewById(R.id.tv_discount_name);
        tv_discount_price = findViewById(R.id.tv_discount_price);

        preventRepeatedClick(cl_coupon_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getJumpIntent(CouponActivity.class);
                // The entry whose parsed id equals couponId is marked checked so the picker shows
                // the current choice. With couponId -1, none is checked.
                for (int i = 0; i < couponOutListDTOS.size(); i++) {
                    if (Integer.parseInt(couponOutListDTOS.get(i).getId()) == couponId) {
                        couponOutListDTOS.get(i).setChecked(true);
                    } else {
                        couponOutListDTOS.get(i).setChecked(false);
                    }
                }
                intent.putParcelableArrayListExtra("data", couponOutListDTOS);
                startActivityForResult(intent, REQUEST_CODE_FOR_COUPON);
            }
        });
    }

    private void initCommodityInfo() {
        tv_commodity_name = findViewById(R.id.tv_commodity_name);
        tv_price = findViewById(R.id.tv_price);
        // For "AlbumFunction", each item is shown as name*count, one per line, with no newline
        // after the last. Other types show the commodityInfo extra.
        if (type.equals("AlbumFunction")) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("商品名称 ");
            for (int i = 0; i < buyItemDTODTOS.size(); i++) {
                buffer.append(buyItemDTODTOS.get(i).getName() + "*" + buyItemDTODTOS.get(i).getCount());
                if (i != buyItemDTODTOS.size() - 1) {
                    buffer.append("\n");
                }
            }
            tv_commodity_name.setText(buffer.toString());
        } else {
            tv_commodity_name.setText("商品名称 " + commodityInfo);
        }
        ll_tips_price = findViewById(R.id.ll_tips_price);
        tv_tips_price = findViewById(R.id.tv_tips_price);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with no data, for example after backing out, resets couponId to -1 for
        // whatever request code was used.
        if (data == null) {
            couponId = -1;
        } else {
            if (requestCode == REQUEST_CODE_FOR_COUPON) {
                String couponName = data.getStringExtra("couponName");
                int id = data.getIntExtra("couponId", -1);
                int couponType = data.getIntExtra("couponType", -1);
                double quota = data.getDoubleExtra("quota", 0.0);
                // An id of -1, the default when the extra is missing, means no coupon was picked,
                // and nothing changes.
                if (id != -1) {
                    useCoupon = true;
                    couponId = id;
                    tv_use_coupon_name.setText(couponName);
                    tv_use_coupon.setTextColor(getActivityContext().getResources().getColor(R.color.color_FB5452));
                    // Coupon type 1 is shown as an amount off, so a quota of 5.0 reads "- ¥5.0".
                    // Other types are shown as a discount rate.
                    if (couponType == 1) {
                        tv_use_coupon.setText("- ¥" + quota);
                    } else {
                        BigDecimal result = new BigDecimal(quota);
                        BigDecimal num = new BigDecimal(10);
                        // The division by ten is exact, so quota 85 is shown as 8.5.
                        double zoom = result.divide(num).doubleValue();
                        tv_use_coupon.setText(zoom + "折");
                    }
                    // The price is requested again with the new couponId so the server applies the
                    // coupon. Because useCoupon is now true, the label set here is kept.
                    getPrice();
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent. handleIntent passes WeChat's
        // callback to onResp through this activity.
        setIntent(intent);
        msgApi.handleIntent(intent, this);
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
