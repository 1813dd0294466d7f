/*
 * Shows a single mall commodity and starts its purchase flow. initView reads the commodity type,
 * goods id and goods type from the launching Intent and loads either the cached commodity by id or
 * a list by goods type. It then fills the shared header (title, image, price, name, HTML detail)
 * and shows only the option rows of that type. Clicks go through onClick, which checks login and
 * the selections gathered so far before building an order bean or opening a purchase dialog.
 * Presenter callbacks supply the annual card and storage state, and EventBus messages supply the
 * chosen album and a saved date.
 */
package com.lanvozo.moudle_base.mall.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.base.BaseMvpActivity;
import com.lanvozo.moudle_base.bean.CartBean;
import com.lanvozo.moudle_base.bean.CloudStorageCommodityResponse;
import com.lanvozo.moudle_base.bean.UserIdAndTypeResponse;
import com.lanvozo.moudle_base.bean.UserSpaceListEntity;
import com.lanvozo.moudle_base.commondentity.AlbumOrderEntity;
import com.lanvozo.moudle_base.commondentity.EventBusMessage;
import com.lanvozo.moudle_base.commondentity.OrderPlatformDetailResultBean;
import com.lanvozo.moudle_base.constants.OrderAffirmBean;
import com.lanvozo.moudle_base.dao.TransactionCommodityRealmDao;
import com.lanvozo.moudle_base.dao.realmbean.TransactionCommodityBean;
import com.lanvozo.moudle_base.dao.realmbean.TransactionCommoditySpec;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.mall.CommodityType;
import com.lanvozo.moudle_base.mall.choosealbum.BriefAlbumInfo;
import com.lanvozo.moudle_base.mall.choosealbum.ChooseAlbumActivity;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.moudle_base.utils.RouterUtils;
import com.lanvozo.moudle_base.utils.StringShowUtil;
import com.lanvozo.moudle_base.utils.VerifyUtil;
import com.lanvozo.moudle_base.widget.datepick.DateUtils;
import com.lanvozo.moudle_base.widget.dialog.BuyCloudStorageDialog;
import com.lanvozo.moudle_base.widget.dialog.BuyVboxDialog;
import com.lanvozo.moudle_base.widget.dialog.RetouchOvertimeFeeDialog;
import com.lanvozo.moudle_base.widget.dialog.SelectServiceDialog;
import com.lanvozo.moudle_base.widget.web.WebActivity;
import com.google.gson.Gson;
import com.tamsiree.rxkit.RxBarTool;
import com.tamsiree.rxkit.RxDeviceTool;
import com.tamsiree.rxkit.view.RxToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 商品详情界面
 */
public class CommodityDetailActivity extends BaseMvpActivity<CommodityDetailPresenter.CommodityDetailView, CommodityDetailPresenter> implements View.OnClickListener, CommodityDetailPresenter.CommodityDetailView {

    /**
     * When a result with this request code comes back as RESULT_OK, this screen passes RESULT_OK
     * on to its own caller and finishes.
     */
    public static final int REQUEST_CODE_ORDER_AFFIRM_DIALOG = 200;
    private static final int REQUEST_CODE_PURCHASE_VBOX_ACTIVITY = 614;
    /**
     * Holds the same value as the vbox code above. onActivityResult checks only this name, so a
     * RESULT_OK result with 614 from either flow finishes the screen.
     */
    private static final int REQUEST_CODE_RETOUCH_AFFIRM_ACTIVITY = 614;
    /**
     * Request code for a city picker result. onActivityResult reads the cityName and cityCode
     * extras from it.
     */
    private static final int REQUEST_CODE_CITY = 100;

    /**
     * Goods id from the Intent. A value of 0 or less means there is no single commodity, and
     * loading switches to the list by goods type.
     */
    private long mCommodityId;

    /**
     * Goods type from the Intent, defaulting to 0. For retouch commodities, 15 selects the editor
     * service flow and 3 the overtime fee flow; any other value ends the screen with an error
     * toast.
     */
    private int mGoodsType;

    /**
     * Integer form of CommodityType. Every switch in this class converts it back with
     * CommodityType.valueOf.
     */
    private int mCommodityType = CommodityType.ALBUM.getValue();

    private TextView tvCommodityPrice;
    private TextView tvCommodityName;

    private TextView tvAnnualCardHint;
    /**
     * Set to true only in onGetUserAlbumInfoSuccess, once a 19-character expiry date has been
     * shown.
     */
    private boolean isAnnualCardUser = false;
    private TextView tvCloudStorageHint;

    /**
     * City for the retouch service. It comes from the chosen album in onMessage or from the city
     * picker result, and mCityCode must be non-empty before an editor service order is built.
     */
    private String mCityName;
    private String mCityCode;

    /**
     * Collects the editor service picked in SelectServiceDialog. A goods id below 1 means nothing
     * is picked, and onMessage restores that state by writing 0 when a new album is chosen.
     */
    private CartBean mEditorService = new CartBean();

    /**
     * Album chosen for a retouch order, delivered through onMessage. While it is null, the editor,
     * overtime fee and retouch purchase steps stop with a toast.
     */
    private BriefAlbumInfo mBriefAlbumInfo;

    /**
     * Detail HTML shown in the WebView when the commodity has no H5 content of its own.
     */
    private static final String DEFAULT_HTML = "<p><img src=\"http://images.example/upload/column/banner/f1c0f8868faa47539f553c3b76cebbfa.png\" style=\"max-width:100%;\"><br></p>";

    /**
     * Cloud storage plans from the presenter. The list is appended to, never replaced, and is
     * handed to BuyCloudStorageDialog when that dialog is first created.
     */
    private List<CloudStorageCommodityResponse.ListBean> mCloudCommodityList = new ArrayList<>();
    /**
     * Latest storage status. It stays null until onGetUserCloudStorageInfoSuccess runs, and
     * onPurchaseCloudStorage treats null as missing data.
     */
    private UserSpaceListEntity mCloudInfo;
    /**
     * Last date value from a SAVE_DATE message. It is passed to the cloud storage dialog only when
     * that dialog is first built.
     */
    private int mSelectedDate;
    private TextView tvRenewCloud;
    /**
     * True when the user has no type "2" expansion record, and false when one exists and is under
     * the cap. The dialog reads it only on first creation.
     */
    private boolean mIsShowDateSelection;
    /**
     * Created lazily and then reused, so the list, date and flag given at creation stay the same
     * on later openings.
     */
    private BuyCloudStorageDialog buyCloudStorageDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    protected CommodityDetailPresenter creatPresenter() {
        return new CommodityDetailPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        RxBarTool.setTransparentStatusBar(this);

        // These extras drive everything below: type defaults to the album commodity, goodsId to 0
        // and goodsType to 0.
        mCommodityType = getIntent().getIntExtra("type", CommodityType.ALBUM.getValue());
        mCommodityId = getIntent().getLongExtra("goodsId", 0L);
        mGoodsType = getIntent().getIntExtra("goodsType", 0);

        // With a positive id, only the single bean is loaded and the list stays null, so the
        // editor, device and overtime fee flows, which all need the list, do nothing. Without an
        // id, only the list is loaded.
        if (mCommodityId > 0L) {
            transactionCommodityBean = TransactionCommodityRealmDao.query(mCommodityId);
        }else {
            transactionCommodityBeanList =
                    TransactionCommodityRealmDao.query(String.valueOf(mGoodsType));
        }

        // Must run before initCommodityOptionLayout. This is where the first list entry becomes
        // transactionCommodityBean when no id was given, and the album option row reads that bean.
        initCommodityCommonInfo();

        initCommodityOptionLayout();

        findViewById(R.id.tv_buy).setOnClickListener(this);
    }

    private void initCommodityCommonInfo() {
        TextView tvTitle = findViewById(R.id.tv_title);
        CommodityType commodityType = CommodityType.valueOf(mCommodityType);
        // Sets the title for each type and starts that type's presenter requests. This switch runs
        // before the fallback to the first list entry further down, so the album branch reads the
        // bean exactly as initView loaded it by id.
        switch (commodityType) {
            case ALBUM:
                // A goods name that contains the annual card term gives the annual card title.
                // Both album titles then ask the presenter for the user's album status, which is
                // answered in onGetUserAlbumInfoSuccess.
                if (transactionCommodityBean.getGoodsName().contains("年卡")) {
                    tvTitle.setText("直播相册年卡");
                } else {
                    tvTitle.setText("直播相册");
                }
                getPresenter().getUserAlbumStatus();
                break;

            case RETOUCH_SERVICE:
                if (mGoodsType == 15) {
                    tvTitle.setText("委托修图服务");
                } else if (mGoodsType == 3) {
                    tvTitle.setText("修图师超时费");
                } else {
                    RxToast.error("商品信息异常,请重试");
                    finish();
                }
                break;

            case CLOUD_STORAGE:
                tvTitle.setText("存储空间");
                // Starts two requests whose answers arrive in onGetUserCloudStorageInfoSuccess and
                // onGetCloudStorageCommoditiesSuccess, in either order.
                getPresenter().getUserCloudStorageStatus();
                getPresenter().getCloudStorageCommodities();
                break;

            case DEVICE:
                tvTitle.setText("购买设备");
                break;
        }

        // A non-empty title extra replaces the type-based title. The same extra also replaces the
        // commodity name further down.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            tvTitle.setText(getIntent().getStringExtra("title"));
        }

        findViewById(R.id.iv_back).setOnClickListener(this);

        ConstraintLayout layout = findViewById(R.id.layout_commodity_detail);
        int screenWidth = RxDeviceTool.getScreenWidth(this);
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) layout.getLayoutParams();
        // The top margin is seven eighths of the screen width, with the integer division done
        // first. A 1080-pixel width gives 1080/8 = 135, and 135 × 7 = 945 pixels.
        layoutParams.setMargins(0, (screenWidth / 8) * 7, 0, 0);
        layout.setLayoutParams(layoutParams);

        ImageView ivPhoto = findViewById(R.id.iv_commodity_pic);
        tvCommodityPrice = findViewById(R.id.tv_commodity_price);
        tvCommodityName = findViewById(R.id.tv_commodity_name);
        TextView tvContent = findViewById(R.id.tv_commodity_content);
        tvAnnualCardHint = findViewById(R.id.tv_annual_card_hint);
        tvCloudStorageHint = findViewById(R.id.tv_cloud_storage_hint);
        tvRenewCloud = findViewById(R.id.tv_cloud_storage_renew);
        tvRenewCloud.setOnClickListener(this);
        tvRenewCloud.setClickable(false);
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links clicked inside the detail HTML load in this same WebView. Returning true
                // tells the WebView the URL was handled here, so no other app is asked to open it.
                view.loadUrl(url);
                return true;
            }
        });

        tvAnnualCardHint.setOnClickListener(this);

        // When no single bean was loaded, the first entry of the goods-type list becomes the
        // displayed commodity. When both are absent, the views keep their layout defaults.
        if (transactionCommodityBean == null && transactionCommodityBeanList != null && !transactionCommodityBeanList.isEmpty()) {
            transactionCommodityBean = transactionCommodityBeanList.get(0);
        }

        if (transactionCommodityBean != null) {
            ImageLoadHelper.load(getBaseContext(), transactionCommodityBean.getGoodsUrl(), ivPhoto);
            tvCommodityPrice.setText("¥ " + transactionCommodityBean.getGoodsPrice());
            tvCommodityName.setText(transactionCommodityBean.getGoodsName());
            tvContent.setText(transactionCommodityBean.getGoodsDetail());
            // A null base URL loads the HTML with no origin of its own, and an empty H5 string
            // falls back to DEFAULT_HTML.
            webView.loadDataWithBaseURL(
                    null,
                    TextUtils.isEmpty(transactionCommodityBean.getGoodsH5()) ? DEFAULT_HTML : transactionCommodityBean.getGoodsH5(),
                    "text/html",
                    "UTF-8",
                    null
            );
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            tvCommodityName.setText(getIntent().getStringExtra("title"));
        }
        // A non-empty price extra overrides the cached price and keeps the same yen prefix.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("price"))) {
            tvCommodityPrice.setText("¥ " + getIntent().getStringExtra("price"));
        }

    }

    /**
     * Value labels of the option rows. They are fields because click handlers, dialog callbacks
     * and onMessage update them after initCommodityOptionLayout has run.
     */
    private TextView tvChooseAlbumValue;
    private TextView tvAlbumSn;
    private TextView tvChooseEditorValue;
    private TextView tvChooseCityValue;
    private TextView tvChooseDateValue;
    private TextView tvOvertimeFeeValue;
    private TextView tvCloudStorageValue;
    private TextView tvDeviceValue;


    private void initCommodityOptionLayout() {
        RelativeLayout albumOptionLayout = findViewById(R.id.layout_commodity_album_option);
        TextView tvAlbumOptionValue = findViewById(R.id.tv_album_option_value);

        RelativeLayout retouchChooseAlbum = findViewById(R.id.layout_commodity_retouch_choose_album);
        tvChooseAlbumValue = findViewById(R.id.tv_choose_album_value);
        tvAlbumSn = findViewById(R.id.tv_album_sn);

        RelativeLayout retouchChooseEditor = findViewById(R.id.layout_commodity_retouch_choose_editor);
        tvChooseEditorValue = findViewById(R.id.tv_choose_editor_value);

        RelativeLayout retouchChooseCity = findViewById(R.id.layout_commodity_retouch_choose_city);
        tvChooseCityValue = findViewById(R.id.tv_choose_city_value);

        RelativeLayout retouchChooseDate = findViewById(R.id.layout_commodity_retouch_choose_date);
        tvChooseDateValue = findViewById(R.id.tv_choose_date_value);

        RelativeLayout overtimeFeeLayout = findViewById(R.id.layout_commodity_overtime_fee);
        tvOvertimeFeeValue = findViewById(R.id.tv_overtime_fee_value);

        RelativeLayout cloudStorageLayout = findViewById(R.id.layout_commodity_cloud_storage_option);
        tvCloudStorageValue = findViewById(R.id.tv_cloud_storage_value);

        RelativeLayout deviceLayout = findViewById(R.id.layout_commodity_device_option);
        tvDeviceValue = findViewById(R.id.tv_device_value);

        // Only the rows for the current commodity type are made visible and clickable. All other
        // rows keep the visibility set in the layout.
        CommodityType type = CommodityType.valueOf(mCommodityType);
        switch (type) {
            case ALBUM:
                albumOptionLayout.setVisibility(View.VISIBLE);
                albumOptionLayout.setOnClickListener(this);
                tvAlbumOptionValue.setText(transactionCommodityBean.getGoodsName());
                break;

            case RETOUCH_SERVICE:
                retouchChooseAlbum.setVisibility(View.VISIBLE);
                retouchChooseAlbum.setOnClickListener(this);

                // Goods type 15 adds the editor, city and date rows. The date row gets no click
                // listener because the editor dialog's callback fills its text. Goods type 3 adds
                // only the overtime fee row, and any other value adds nothing beyond the album
                // row.
                if (mGoodsType == 15) {
                    retouchChooseEditor.setVisibility(View.VISIBLE);
                    retouchChooseCity.setVisibility(View.VISIBLE);
                    retouchChooseDate.setVisibility(View.VISIBLE);
                    retouchChooseEditor.setOnClickListener(this);
                    retouchChooseCity.setOnClickListener(this);
                } else if (mGoodsType == 3) {
                    overtimeFeeLayout.setVisibility(View.VISIBLE);
                    overtimeFeeLayout.setOnClickListener(this);
                }
                break;
            case CLOUD_STORAGE:
                cloudStorageLayout.setVisibility(View.VISIBLE);
                cloudStorageLayout.setOnClickListener(this);
                break;

            case DEVICE:
                deviceLayout.setVisibility(View.VISIBLE);
                deviceLayout.setOnClickListener(this);

                // Device commodities also show a hint row that opens a fixed H5 page through
                // WebActivity.
                findViewById(R.id.layout_device_hint).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_device_hint).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebActivity.goH5(CommodityDetailActivity.this, "http://shop.example/vboxh5/pages/adapterType.html");
                    }
                });
                break;
        }
    }

    /**
     * Multiplies a price by a count through BigDecimal and returns a double. new
     * BigDecimal(double) keeps the double's exact binary value, and the exact product is rounded
     * once by doubleValue. For 150.0 and 2 the result is 300.0.
     */
    private double multiply(double a, int b) {
        BigDecimal bigDecimal = new BigDecimal(a);
        BigDecimal bigDecimal1 = new BigDecimal(b);
        return bigDecimal.multiply(bigDecimal1).doubleValue();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Each branch that needs an account sends a user who is not
        // logged in to the login route and stops there.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();

        } else if (id == R.id.tv_annual_card_hint) {
            // Clicking the annual card hint shows a toast. Once the hint is shown,
            // onGetUserAlbumInfoSuccess replaces this listener with one that does nothing.
            RxToast.normal("创建相册");

        } else if (id == R.id.layout_commodity_retouch_choose_album) {
            if (!BaseApplication.mContext.isLogin()) {
                RxToast.info("请先登录");
                RouterUtils.goLogin();
                return;
            }
            // The album picker is started without a request code. This screen picks up the chosen
            // album from an ALBUM_SELECTED message in onMessage. The overtime flag is true only
            // for goods type 3, and the id of the current album is sent along when one exists.
            Intent intent = new Intent(this, ChooseAlbumActivity.class);
            intent.putExtra("is_overtime_fee", mGoodsType == 3);
            if (mBriefAlbumInfo != null) {
                intent.putExtra("chosen_album", mBriefAlbumInfo.getAlbumId());
            }
            startActivity(intent);

        } else if (id == R.id.layout_commodity_retouch_choose_editor) {
            // An album must be chosen first, because the dialog below is configured with that
            // album's shooting start and end times.
            if (mBriefAlbumInfo == null) {
                RxToast.info("请先选择相册");
                return;
            }
            if (transactionCommodityBeanList != null && !transactionCommodityBeanList.isEmpty()) {
                // Each commodity in the goods-type list becomes a GoodsItem, with its price string
                // parsed to a double. A price that is not a number throws NumberFormatException
                // here. Spec items are copied only when present.
                AlbumOrderEntity albumOrderEntity = new AlbumOrderEntity();
                ArrayList<AlbumOrderEntity.GoodsItem> entityItems = new ArrayList<>();

                for (TransactionCommodityBean commodityBean : transactionCommodityBeanList) {
                    AlbumOrderEntity.GoodsItem goodsItem = new AlbumOrderEntity.GoodsItem();
                    goodsItem.setGoodsId(commodityBean.getGoodsId());
                    goodsItem.setGoodsPrice(Double.parseDouble(commodityBean.getGoodsPrice()));
                    goodsItem.setGoodsName(commodityBean.getGoodsName());
                    goodsItem.setSettlementStandard(commodityBean.getSettlementStandard());
                    if (commodityBean.getSpecItems() != null && !commodityBean.getSpecItems().isEmpty()) {
                        ArrayList<AlbumOrderEntity.GoodsItem.SpecItem> specItems = new ArrayList<>();
                        for (TransactionCommoditySpec transactionCommoditySpec : commodityBean.getSpecItems()) {
                            AlbumOrderEntity.GoodsItem.SpecItem specItem = new AlbumOrderEntity.GoodsItem.SpecItem();
                            specItem.setSpecificationName(transactionCommoditySpec.getSpecificationName());
                            specItem.setSpecificationValue(transactionCommoditySpec.getSpecificationValue());
                            specItems.add(specItem);
                        }
                        goodsItem.setSpecItems(specItems);
                    }
                    entityItems.add(goodsItem);
                }
                albumOrderEntity.setGoodsItem(entityItems);

                SelectServiceDialog selectServiceDialog = new SelectServiceDialog();
                selectServiceDialog.setOnServiceSelectedListener(new SelectServiceDialog.OnServiceSelectedListener() {
                    @Override
                    public void onServiceSelected(int leaveType, int timeLong, int count, Date startDate, double totalPrice, AlbumOrderEntity.GoodsItem goodsItem) {
                        // The picked service is written into mEditorService and into the screen's
                        // price label. Type "2" makes the buy branch send time slot type 3,
                        // because only "1" maps to 1.
                        tvChooseEditorValue.setText(goodsItem.getGoodsName() + "，" + count + "人");
                        tvChooseDateValue.setText(DateUtil.getDateByFormat(startDate));

                        mEditorService.setType("2");
                        mEditorService.setStartDate(startDate);
                        mEditorService.setLeaveType(leaveType);
                        mEditorService.setTimeLongType(timeLong);
                        mEditorService.setCount(count);
                        mEditorService.setAllCount(totalPrice + "");
                        mEditorService.setName(goodsItem.getGoodsName());
                        mEditorService.setPrice(goodsItem.getGoodsPrice());
                        tvCommodityPrice.setText("¥ " + goodsItem.getGoodsPrice());
                        mEditorService.setGoodsId(goodsItem.getGoodsId());
                        mEditorService.setGoodsName(goodsItem.getGoodsName());
                        // Looks for the first spec named as the service duration. A value
                        // containing 4 gives 4 hours, otherwise one containing 8 gives 8, checked
                        // in that order. When neither matches, timeLong keeps its earlier value.
                        // The labelled break ends the search after that first matching spec.
                        outerloop:
                        for (AlbumOrderEntity.GoodsItem.SpecItem specItem : goodsItem.getSpecItems()) {
                            if ("服务时长".equals(specItem.getSpecificationName())) {
                                if (specItem.getSpecificationValue().contains("4")) {
                                    mEditorService.setTimeLong(4);
                                } else if (specItem.getSpecificationValue().contains("8")) {
                                    mEditorService.setTimeLong(8);
                                }
                                break outerloop;
                            }
                        }
                    }
                });
                // The dialog cannot be cancelled, and isShowPreviousDate(false) plus the album's
                // shooting times configure it. It is shown only when it is not already added, so
                // the same fragment is never added twice.
                selectServiceDialog.setCancelable(false);
                selectServiceDialog.isShowPreviousDate(false);
                selectServiceDialog.setServiceTime(mBriefAlbumInfo.getShootStartTime(), mBriefAlbumInfo.getShootEndTime());
                selectServiceDialog.setData(albumOrderEntity, 1);
                if (!selectServiceDialog.isAdded()) selectServiceDialog.show(getSupportFragmentManager());
            }

        } else if (id == R.id.layout_commodity_retouch_choose_city) {
            // The city row only checks login. The city itself comes from the chosen album in
            // onMessage or from a REQUEST_CODE_CITY result.
            if (!BaseApplication.mContext.isLogin()) {
                RxToast.info("请先登录");
                RouterUtils.goLogin();
                return;
            }

        } else if (id == R.id.layout_commodity_overtime_fee) {
            onPurchaseOvertimeFee();

        } else if (id == R.id.layout_commodity_cloud_storage_option) {
            // Login is required before the storage dialog opens, because onPurchaseCloudStorage
            // itself checks only that storage data has arrived.
            if (!BaseApplication.mContext.isLogin()) {
                RxToast.info("请先登录");
                RouterUtils.goLogin();
                return;
            }

            onPurchaseCloudStorage();

        } else if (id == R.id.layout_commodity_device_option) {
            onPurchaseDevice();

        } else if (id == R.id.tv_buy) {
            if (!BaseApplication.mContext.isLogin()) {
                RxToast.info("请先登录");
                RouterUtils.goLogin();
                return;
            }

            // The buy button repeats the login check and then builds an order for the commodity
            // type.
            CommodityType type = CommodityType.valueOf(mCommodityType);
            switch (type) {
                case ALBUM:
                    OrderAffirmBean orderAffirmBean = new OrderAffirmBean();
                    orderAffirmBean.setGoodsId(String.valueOf(transactionCommodityBean.getGoodsId()));
                    orderAffirmBean.setGoodsName(transactionCommodityBean.getGoodsName());
                    orderAffirmBean.setGoodsNum(1);
                    orderAffirmBean.setGoodsPrice(transactionCommodityBean.getGoodsPrice());
                    // A quantity field equal to the unlimited marker gives order type 11 with the
                    // invite flag set. Any other value gives type 7. The goods count is always 1.
                    if (TextUtils.equals(transactionCommodityBean.getNum(), "不限")) {
                        orderAffirmBean.setHasInvite(1);
                        orderAffirmBean.setType(11);
                    } else {
                        orderAffirmBean.setType(7);
                    }
                    new Gson().toJson(orderAffirmBean);
                    // Sets the bottom-in enter animation for the pending transition, with no exit
                    // animation for this screen.
                    overridePendingTransition(R.anim.bottom_in, 0);
                    break;

                case RETOUCH_SERVICE:
                    if (mGoodsType == 15) {
                        // The checks run in this order: album, editor service, city code, and each
                        // one stops with its own toast. The city code normally arrives with the
                        // album, so the third check fails only when the album had none and no city
                        // result set one.
                        if (mBriefAlbumInfo == null) {
                            RxToast.info("请选择相册");
                            return;
                        }

                        if (mEditorService.getGoodsId() < 1L || TextUtils.isEmpty(mEditorService.getGoodsName())) {
                            RxToast.info("请选择修图师");
                            return;
                        }

                        if (TextUtils.isEmpty(mCityCode)) {
                            RxToast.normal("请先选择服务城市");
                            return;
                        }

                        OrderPlatformDetailResultBean orderPlatformDetailResultBean =
                                new OrderPlatformDetailResultBean();
                        orderPlatformDetailResultBean.setCityCode(mCityCode);
                        orderPlatformDetailResultBean.setCityName(mCityName);
                        orderPlatformDetailResultBean.setShootStartTime(mBriefAlbumInfo.getShootStartTime());
                        orderPlatformDetailResultBean.setShootEndTime(mBriefAlbumInfo.getShootEndTime());
                        orderPlatformDetailResultBean.setTopic(mBriefAlbumInfo.getName());
                        // Amount in cents: unit price times count, then times 100, rounded to the
                        // nearest cent. For example, price 150.0 and count 2 give 300.0 and then
                        // 30000.
                        int cnt = (int) Math.round((0 + multiply(mEditorService.getPrice(), mEditorService.getCount())) * 100);
                        orderPlatformDetailResultBean.setAmount(cnt);
                        orderPlatformDetailResultBean.setAlbumId(mBriefAlbumInfo.getAlbumId());
                        orderPlatformDetailResultBean.setShootOrderId(mBriefAlbumInfo.getShootOrderId());

                        ArrayList<OrderPlatformDetailResultBean.OrderItemTimeSlotRespsBean> orderItemTimeSlotRespsBeans = new ArrayList<>();
                        OrderPlatformDetailResultBean.OrderItemTimeSlotRespsBean orderItemTimeSlotRespsBean = new OrderPlatformDetailResultBean.OrderItemTimeSlotRespsBean();
                        orderItemTimeSlotRespsBean.setGoodsId((int) mEditorService.getGoodsId());
                        orderItemTimeSlotRespsBean.setGoodsName(mEditorService.getGoodsName());
                        // The start time is formatted without seconds, and the hour unit is the
                        // duration taken from the dialog callback.
                        orderItemTimeSlotRespsBean.setStartTime(DateUtil.getDateWithoutSecondsFormat(mEditorService.getStartDate()));
                        orderItemTimeSlotRespsBean.setHourUnit(mEditorService.getTimeLong());
                        // The unit price is also sent in cents and rounded, so 150.0 becomes
                        // 15000. It must use the same scale as the amount at setAmount.
                        orderItemTimeSlotRespsBean.setPrice((int) Math.round(mEditorService.getPrice() * 100));
                        orderItemTimeSlotRespsBean.setQuantity(mEditorService.getCount());
                        if ("1".equals(mEditorService.getType())) {
                            orderItemTimeSlotRespsBean.setType(1);
                        } else {
                            orderItemTimeSlotRespsBean.setType(3);
                        }

                        orderItemTimeSlotRespsBeans.add(orderItemTimeSlotRespsBean);
                        orderPlatformDetailResultBean.setOrderItemTimeSlotResps(orderItemTimeSlotRespsBeans);

                        new Gson().toJson(orderPlatformDetailResultBean);
                    } else if (mGoodsType == 3) {
                        // Goods type 3 orders go through onPurchaseOvertimeService, which needs a
                        // count picked in the overtime fee dialog.
                        onPurchaseOvertimeService();
                    }
                    break;

                case CLOUD_STORAGE:
                    // Storage and device purchases open the same dialogs as their option rows.
                    onPurchaseCloudStorage();
                    break;

                case DEVICE:
                    onPurchaseDevice();
                    break;

            }
        }
    }

    /**
     * Builds an order entity from the goods-type list and opens BuyVboxDialog with it. A null or
     * empty list opens nothing. The dialog's callback here only checks login.
     */
    private void onPurchaseDevice() {
        if (transactionCommodityBeanList != null && !transactionCommodityBeanList.isEmpty()) {
            AlbumOrderEntity albumOrderEntity = new AlbumOrderEntity();
            ArrayList<AlbumOrderEntity.GoodsItem> entityItems = new ArrayList<>();
            for (TransactionCommodityBean commodityBean : transactionCommodityBeanList) {
                AlbumOrderEntity.GoodsItem goodsItem = new AlbumOrderEntity.GoodsItem();
                goodsItem.setGoodsId(commodityBean.getGoodsId());
                goodsItem.setGoodsPrice(Double.parseDouble(commodityBean.getGoodsPrice()));
                goodsItem.setGoodsName(commodityBean.getGoodsName());
                goodsItem.setSettlementStandard(commodityBean.getSettlementStandard());
                if (commodityBean.getSpecItems() != null && !commodityBean.getSpecItems().isEmpty()) {
                    ArrayList<AlbumOrderEntity.GoodsItem.SpecItem> specItems = new ArrayList<>();
                    for (TransactionCommoditySpec transactionCommoditySpec : commodityBean.getSpecItems()) {
                        AlbumOrderEntity.GoodsItem.SpecItem specItem = new AlbumOrderEntity.GoodsItem.SpecItem();
                        specItem.setSpecificationName(transactionCommoditySpec.getSpecificationName());
                        specItem.setSpecificationValue(transactionCommoditySpec.getSpecificationValue());
                        specItems.add(specItem);
                    }
                    goodsItem.setSpecItems(specItems);
                }
                entityItems.add(goodsItem);
            }
            albumOrderEntity.setGoodsItem(entityItems);

            BuyVboxDialog buyVboxDialog = new BuyVboxDialog();
            buyVboxDialog.setCancelable(false);
            buyVboxDialog.setOnBuyDialogRequest(new BuyVboxDialog.OnBuyDialogRequest() {
                @Override
                public void onBuyRequest(int type, int mCount) {
                    if (!BaseApplication.mContext.isLogin()) {
                        RxToast.info("请先登录");
                        RouterUtils.goLogin();
                        return;
                    }
                }
            });
            buyVboxDialog.setOrderEntity(albumOrderEntity);
            buyVboxDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Needs both the storage status and the plan list. If either is missing, the screen shows an
     * error toast and closes instead of opening the dialog.
     */
    private void onPurchaseCloudStorage() {
        if (mCloudInfo == null || mCloudCommodityList.isEmpty()) {
            RxToast.error("云存数据未获取到，请检查网络后重试");
            finish();
            return;
        }

        if (buyCloudStorageDialog == null) {
            buyCloudStorageDialog = new BuyCloudStorageDialog();
            buyCloudStorageDialog.setCancelable(false);
            buyCloudStorageDialog.setData(mCloudCommodityList);
            buyCloudStorageDialog.setTime(mSelectedDate);
            buyCloudStorageDialog.setIsShowDateSelection(mIsShowDateSelection);
        }

        // The isAdded check keeps a second tap from showing the reused fragment while it is still
        // attached.
        if (!buyCloudStorageDialog.isAdded()) buyCloudStorageDialog.show(getSupportFragmentManager());
    }

    /**
     * Opens the overtime fee dialog for the first commodity in the goods-type list, passing its
     * name and a per-person-per-hour price line as arguments. An album must be chosen first, and a
     * null or empty list opens nothing.
     */
    private void onPurchaseOvertimeFee() {
        if (mBriefAlbumInfo == null) {
            RxToast.info("请选择相册");
            return;
        }

        if (transactionCommodityBeanList != null && !transactionCommodityBeanList.isEmpty()) {
            RetouchOvertimeFeeDialog retouchOvertimeFeeDialog = new RetouchOvertimeFeeDialog();
            Bundle bundle = new Bundle();
            bundle.putString("title", transactionCommodityBeanList.get(0).getGoodsName());
            bundle.putString("price", "¥" + transactionCommodityBeanList.get(0).getGoodsPrice() + "人/小时");
            retouchOvertimeFeeDialog.setArguments(bundle);
            retouchOvertimeFeeDialog.show(getSupportFragmentManager());
            retouchOvertimeFeeDialog.isShowConfirmBtn(true);
            retouchOvertimeFeeDialog.setOnNextClickListener(new RetouchOvertimeFeeDialog.OnNextClickListener() {
                @Override
                public void onClick(int count) {
                    // Counts below 1 are ignored and leave the previous count and label. A count
                    // of 2 for a commodity named N shows "N x 2".
                    if (count >= 1) {
                        mRetouchServiceCount = count;
                        tvOvertimeFeeValue.setText(transactionCommodityBeanList.get(0).getGoodsName() + " x " + count);
                    }
                }
            });
        }
    }

    /**
     * Overtime amount picked in the dialog. A value of 0 means nothing is picked yet and blocks
     * onPurchaseOvertimeService.
     */
    private int mRetouchServiceCount = 0;

    /**
     * Builds the overtime fee order with type 3, from 1, the picked count, and the album's parent
     * order as the main order id.
     */
    private void onPurchaseOvertimeService() {
        if (mBriefAlbumInfo == null) {
            RxToast.info("请选择相册");
            return;
        }

        if (mRetouchServiceCount >= 1) {
            String goodsId = "";
            String goodsPrice = "";
            // Goods id and price are filled only when the first commodity's name contains the
            // overtime fee term; otherwise both stay empty strings. The name falls back to a fixed
            // label only when it is empty.
            if (transactionCommodityBeanList.get(0).getGoodsName() != null
                    && transactionCommodityBeanList.get(0).getGoodsName().contains("超时费")) {
                goodsId = transactionCommodityBeanList.get(0).getGoodsId() + "";
                goodsPrice = transactionCommodityBeanList.get(0).getGoodsPrice() + "";
            }
            OrderAffirmBean orderAffirmBean = new OrderAffirmBean();
            orderAffirmBean.setFrom(1);
            orderAffirmBean.setGoodsId(goodsId);
            String goodsName = "";
            if (TextUtils.isEmpty(transactionCommodityBeanList.get(0).getGoodsName())) {
                goodsName = "修图师超时费";
            } else {
                goodsName = transactionCommodityBeanList.get(0).getGoodsName();
            }
            orderAffirmBean.setGoodsName(goodsName);
            orderAffirmBean.setGoodsPrice(goodsPrice + "");
            orderAffirmBean.setGoodsNum(mRetouchServiceCount);
            orderAffirmBean.setType(3);
            orderAffirmBean.setMainOrderId(mBriefAlbumInfo.getParentOrderId());
            new Gson().toJson(orderAffirmBean);
        } else {
            RxToast.info("请追加超时费");
        }
    }

    @Override
    public void onGetUserAlbumInfoSuccess(UserIdAndTypeResponse userAlbumBean) {
        try {
            if (userAlbumBean.getExpireDate().length() == 19) {
                String transformResult = DateUtils.transformDateStrSimplifiedChinese(userAlbumBean.getExpireDate());
                // The create-album suffix is added whichever date form is shown.
                String hint = "您已是年卡用户，有效期至" + (VerifyUtil.isEmpty(transformResult) ? userAlbumBean.getExpireDate() : transformResult) + "\n可直接创建直播相册";
                SpannableString spannableString = new SpannableString(hint);

                ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#007AFF"));
                // This colours the last 6 characters of the hint. The hint always ends with the
                // create-album line, so its last 6 characters are coloured.
                spannableString.setSpan(blueSpan, hint.length() - 6, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvAnnualCardHint.setText(spannableString);
                tvAnnualCardHint.setVisibility(View.VISIBLE);
                // Replaces the toast listener set in initCommodityCommonInfo, so clicking the
                // visible hint does nothing.
                tvAnnualCardHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                isAnnualCardUser = true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns the first expansion record whose type is "2", or null for a null list or no match.
     * markCoveredCloudCommodities instead keeps the capacity of the last such record, which
     * matters only when several exist.
     */
    private UserSpaceListEntity.ExpandRecordsBean getExpansionRecord(final List<UserSpaceListEntity.ExpandRecordsBean> expandRecordsBeanList) {
        if (expandRecordsBeanList != null) {
            for (final UserSpaceListEntity.ExpandRecordsBean expandRecordsBean : expandRecordsBeanList) {
                if ("2".equals(expandRecordsBean.getType())) {
                    return expandRecordsBean;
                }
            }
        }

        return null;
    }

    @Override
    public void onGetUserCloudStorageInfoSuccess(UserSpaceListEntity bean) {
        // Stored first so that onPurchaseCloudStorage and the commodity callback can see it.
        mCloudInfo = bean;

        // Both sizes are parsed as doubles for display, and a value that is not a number throws
        // NumberFormatException out of this callback.
        String usedSize = StringShowUtil.getStorageSize4(Double.parseDouble(bean.getUsedCapacity()));
        String sumSize = StringShowUtil.getStorageSize4(Double.parseDouble(bean.getCapacity()));

        UserSpaceListEntity.ExpandRecordsBean expandRecordsBean = getExpansionRecord(bean.getExpandRecords());

        // With an expansion record, the hint shows its expiry date and the renew label appears.
        // Without one, date selection is turned on for the purchase dialog and the renew label is
        // hidden.
        if (expandRecordsBean != null) {
            tvRenewCloud.setVisibility(View.VISIBLE);
            String timeHint = "当前空间容量" + sumSize + "，已使用" + usedSize + "，" + expandRecordsBean.getExpireAt() + "到期，查看空间使用详情";

            SpannableString timeSpannableString = new SpannableString(timeHint);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#007AFF"));
            // The last 8 characters, the closing view-details phrase, are coloured blue. The same
            // phrase ends both hint variants.
            timeSpannableString.setSpan(colorSpan, timeHint.length() - 8, timeHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCloudStorageHint.setText(timeSpannableString);
            tvCloudStorageHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Total capacity divided by 1024 twice is compared with 50. For example, 52428800
            // gives 51200 and then 50, which reaches the cap and disables the buy button, the
            // storage row and renewal. Because of integer division, 52428799 gives 49 and stays
            // under the cap.
            if (Long.parseLong(bean.getCapacity()) / 1024 / 1024 >= 50) {
                findViewById(R.id.tv_buy).setClickable(false);
                findViewById(R.id.layout_commodity_cloud_storage_option).setClickable(false);

                tvRenewCloud.setText("您的空间已到达上限，请联系客服进行修改");
                tvRenewCloud.setClickable(false);
            } else {
                mIsShowDateSelection = false;
                tvRenewCloud.setClickable(true);
            }
        } else {
            mIsShowDateSelection = true;
            String timeHint = "当前空间容量" + sumSize + "，已使用" + usedSize + "，查看空间使用详情";

            SpannableString timeSpannableString = new SpannableString(timeHint);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#007AFF"));
            timeSpannableString.setSpan(colorSpan, timeHint.length() - 8, timeHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCloudStorageHint.setText(timeSpannableString);
            tvCloudStorageHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            tvRenewCloud.setVisibility(View.GONE);
        }

        tvCloudStorageHint.setVisibility(View.VISIBLE);
        // Marks plans now that the status is known. If the plan list has not arrived yet, there is
        // nothing to mark, and the commodity callback does the marking later.
        markCoveredCloudCommodities();
    }

    /**
     * Marks commodities already covered by the current expansion capacity with status 1.
     */
    private void markCoveredCloudCommodities() {
        // Returns without status or expansion records. The capacity kept comes from the last type
        // "2" record, and an empty capacity also returns here.
        if (mCloudInfo == null || mCloudInfo.getExpandRecords() == null) return;
        String capacity = "";
        for (UserSpaceListEntity.ExpandRecordsBean record : mCloudInfo.getExpandRecords()) {
            if ("2".equals(record.getType())) capacity = record.getCapacity();
        }
        if (TextUtils.isEmpty(capacity)) return;
        for (CloudStorageCommodityResponse.ListBean item : mCloudCommodityList) {
            if ("gb".equalsIgnoreCase(item.getUnit())) {
                // Capacity is compared with the plan size scaled by 1024 for each unit step: a 100
                // GB plan needs 102400 and a 1 TB plan needs 1048576. Plans already marked stay at
                // 1, because nothing here resets them.
                if (Integer.parseInt(capacity) >= item.getNum() * 1024) item.setStatus(1);
            } else if ("tb".equalsIgnoreCase(item.getUnit())
                    && Integer.parseInt(capacity) >= item.getNum() * 1024 * 1024) {
                item.setStatus(1);
            }
        }
    }

    @Override
    public void onGetCloudStorageCommoditiesSuccess(CloudStorageCommodityResponse response) {
        // A null, missing or empty list shows an error toast and closes the screen. Otherwise the
        // plans are added to those already held.
        if (response != null && response.getList() != null && response.getList().size() > 0) {
            mCloudCommodityList.addAll(response.getList());
            String capacity = "";
            // Marking here only happens if the storage status response has already arrived. Both
            // requests are issued together in initCommodityCommonInfo. If this one returns first,
            // marking runs when the storage status response arrives.
            if (mCloudInfo != null && mCloudInfo.getExpandRecords() != null) {
                // Follows the same rule as markCoveredCloudCommodities: it takes the capacity of
                // the last type "2" record and compares it with each plan size times 1024 for GB
                // or 1024 squared for TB.
                for (int i = 0; i < mCloudInfo.getExpandRecords().size(); i++) {
                    if ("2".equals(mCloudInfo.getExpandRecords().get(i).getType())) {
                        capacity = mCloudInfo.getExpandRecords().get(i).getCapacity();
                    }
                }
                if (!TextUtils.isEmpty(capacity)) {
                    // mark commodities already covered by the current expansion capacity
                    for (int i = 0; i < mCloudCommodityList.size(); i++) {
                        if ("gb".equalsIgnoreCase(mCloudCommodityList.get(i).getUnit())) {
                            if (Integer.parseInt(capacity) >= mCloudCommodityList.get(i).getNum() * 1024) {
                                mCloudCommodityList.get(i).setStatus(1);
                            }
                        } else if ("tb".equalsIgnoreCase(mCloudCommodityList.get(i).getUnit())
                                && Integer.parseInt(capacity) >= mCloudCommodityList.get(i).getNum() * 1024 * 1024) {
                            mCloudCommodityList.get(i).setStatus(1);
                        }
                    }
                }
            }
        } else {
            RxToast.error("获取商品列表失败，请稍后再试");
            finish();
        }
    }


    /**
     * These progress methods forward to BaseMvpActivity. The two showProgress variants call the
     * no-argument base method, so their message and delay do not reach it, while the delayed
     * variants pass both.
     */
    @Override
    public void showProgress(String loadingMsg) {
        super.showProgress();
    }

    @Override
    public void showProgressDelay(String loadingMsg, int delay) {
        super.showProgressDelay(loadingMsg, delay);
    }

    @Override
    public void showProgress(String loadingMsg, int delay) {
        super.showProgress();
    }

    @Override
    public void showLoadingDialogSpec(String msg, int duration) {
        super.showProgressDelay(msg, duration);
    }

    @Override
    public void showNetError(String msg) {

    }

    /**
     * Handles the event after the base class has. Other message types, and events that are not an
     * EventBusMessage, get no further handling here.
     */
    @Override
    public void onMessage(final Object event) {
        super.onMessage(event);

        if (event instanceof EventBusMessage) {
            EventBusMessage message = (EventBusMessage) event;

            if (message.getType() == EventBusMessage.MessageType.ALBUM_SELECTED.getValue()) {
                Object object = message.getMessage();
                if (object instanceof BriefAlbumInfo) {
                    BriefAlbumInfo info = (BriefAlbumInfo) object;
                    // A newly chosen album also sets the city from the album and clears the editor
                    // choice by writing goods id 0, so the buy branch asks for an editor again
                    // before it orders.
                    mBriefAlbumInfo = info;
                    tvChooseAlbumValue.setText(info.getName());
                    tvAlbumSn.setText("相册SN：" + info.getAlbumSn());
                    tvChooseCityValue.setText(info.getCity());
                    mCityName = info.getCity();
                    mCityCode = info.getCityCode();
                    tvChooseEditorValue.setText("请选择修图师");
                    tvChooseDateValue.setText("");
                    mEditorService.setGoodsId(0L);
                }
            } else if (message.getType() == EventBusMessage.MessageType.SAVE_DATE.getValue()) {
                // Stores the date value from spareIn1. The cloud storage dialog receives it only
                // if the dialog has not been created yet.
                mSelectedDate = message.getSpareIn1();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked in order: the city picker result, the order-affirm result, then the 614 retouch
        // code. A RESULT_OK from either of the last two closes this screen with RESULT_OK for its
        // caller. A city result with null data changes nothing.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                mCityName = data.getStringExtra("cityName");
                mCityCode = data.getStringExtra("cityCode");
                tvChooseCityValue.setText(mCityName);
            }
        } else if (requestCode == REQUEST_CODE_ORDER_AFFIRM_DIALOG && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == REQUEST_CODE_RETOUCH_AFFIRM_ACTIVITY && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Commodity shown on the screen. It is loaded by id in initView or taken as the first list
     * entry in initCommodityCommonInfo, and stays null when neither exists.
     */
    private TransactionCommodityBean transactionCommodityBean;
    /**
     * Commodities with the Intent's goods type. This list is loaded only when no positive goods id
     * was given.
     */
    private List<TransactionCommodityBean> transactionCommodityBeanList;
}
