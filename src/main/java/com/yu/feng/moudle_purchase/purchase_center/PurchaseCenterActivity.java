/*
 * Runs a four-tab purchase screen (VIP levels, storage, AI editing credits and album functions) on
 * a presenter-backed activity. Selecting a tab sets currentClickedPosition, swaps the visible
 * scroll panel and bottom bar, and asks the presenter for that tab's product items. User info and
 * storage info are requested alongside for some tabs. Presenter callbacks write prices into
 * TextViews and build the buy-item lists; totals are then recomputed by parsing those TextViews
 * back. The pay buttons require both notice flags to be set, then start PayActivity with intent
 * extras that describe the purchase.
 */
package com.yu.feng.moudle_purchase.purchase_center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetMineInfoResponse;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.moudle_base.bean.GetUserPropertyPriceRequest;
import com.lanvozo.moudle_base.bean.QueryMyStorageResponse;
import com.lanvozo.moudle_base.bean.QueryProductItemResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.yu.feng.moudle_purchase.R;
import com.yu.feng.moudle_purchase.adapter.StorageKindAdapter;
import com.yu.feng.moudle_purchase.adapter.UserStorageListAdapter;
import com.yu.feng.moudle_purchase.adapter.VipRightAdapter;
import com.yu.feng.moudle_purchase.bean.StorageKinBean;
import com.yu.feng.moudle_purchase.bean.VipRightBean;
import com.yu.feng.moudle_purchase.coupon.RecyclerViewSpacesItemDecoration;
import com.yu.feng.moudle_purchase.pay.PayActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routed screen that implements the purchase view contract. Its presenter, created in
 * createPresenter, delivers results through the *Success callbacks below. Each callback interprets
 * its data using the tab that is selected at the moment it arrives.
 */
@Route(path = "/purchase/PurchaseCenterActivity")
public class PurchaseCenterActivity extends NewBaseMvpActivity<PurchaseContract.PurchaseView, PurchaseCenterModeImpl, PurchaseCenterPresenter>
        implements PurchaseContract.PurchaseView {
    /**
     * Injected from the route's extras and read in onResume to pick the starting tab.
     * KindClickListener overwrites it with the tab the user last chose, so a later onResume
     * re-selects that same tab, which KindClickListener then ignores as unchanged.
     */
    @Autowired
    public int buyType = -1;    //0:vip  1：存储  2：ai  3：相册功能
    /**
     * Only consulted in onResume when buyType is 3. FunctionClickListener sets it back to -1 on
     * the first card click, so a later resume does not toggle the same card off again.
     */
    @Autowired
    public int funType = -1;    //0:批量水印  1：相册分析报告  2：自定义品牌  3：自定义logo品牌

    private ConstraintLayout cl_vip_level_container;
    private ConstraintLayout cl_copper_vip_container;
    private ConstraintLayout cl_sliver_vip_container;
    private ConstraintLayout cl_gold_vip_container;
    private ConstraintLayout cl_platinum_vip_container;
    private ConstraintLayout cl_diamonds_vip_container;
    private ConstraintLayout cl_crown_vip_container;
    private ImageView img_user_head;
    private TextView tv_nick_name;
    private TextView tv_vip;
    private TextView tv_vip_agreement;
    private TextView tv_copper_price;
    private TextView tv_silver_price;
    private TextView tv_gold_price;
    private TextView tv_platinum_price;
    private TextView tv_diamonds_price;
    private TextView tv_crown_price;
    private CheckBox cb_pay_agreement;
    private TextView tv_pay_agreement;
    private TextView tv_vip_level;
    private TextView tv_storage;
    private TextView tv_album_func;
    private TextView tv_ai;
    private View view_tips;
    private RecyclerView recycler_vip_right_container;
    private ScrollView sl_vip;
    private VipRightAdapter vipRightAdapter;
    private NewPopWindowManager vipNoticePop;
    private NewPopWindowManager payNoticePop;
    /**
     * Level value of the highlighted VIP card (5, 10, 20, 30, 40 or 50), or -1 before any card is
     * chosen. onClickVip returns early when the value is unchanged, and btn_pay refuses to proceed
     * while it is -1.
     */
    private int currentVip = -1;
    /**
     * Built from the VIP tab's product list and keyed by itemType, which uses the same values as
     * the card levels. getPrice reads from it, so it must be filled before the button text can
     * show a price.
     */
    private Map<Integer, QueryProductItemResponse> vipmap = new HashMap<>();
    /**
     * Backing list handed to vipRightAdapter's constructor. resetVipRight changes it only in place
     * (clear then addAll of one per-level list), followed by notifyDataSetChanged.
     */
    private List<VipRightBean> vipRightBeans = new ArrayList<>();
    private List<VipRightBean> normalVipBeans = new ArrayList<>();
    private List<VipRightBean> copperVipBean = new ArrayList<>();
    private List<VipRightBean> silverVipBean = new ArrayList<>();
    private List<VipRightBean> goldVipBean = new ArrayList<>();
    private List<VipRightBean> platinumVipBean = new ArrayList<>();
    private List<VipRightBean> diamondsVipBean = new ArrayList<>();
    private List<VipRightBean> crownVipBean = new ArrayList<>();

    private ConstraintLayout cl_container;
    private Button btn_pay;
    private Button btn_pay2;
    private LinearLayout ll_bottom_container;
    private RelativeLayout rl_bottom_pay2;
    private ImageView img_promotion5;
    private ImageView img_promotion10;
    private ImageView img_promotion20;
    private ImageView img_promotion30;
    private ImageView img_promotion40;
    private ImageView img_logo5;
    private ImageView img_logo10;
    private ImageView img_logo20;
    private ImageView img_logo30;
    private ImageView img_logo40;

    private ScrollView sl_storage;
    private TextView tv_total_storage;
    private ProgressBar progress_storage;
    private TextView tv_storage_info;
    private TextView tv_residue_storage;
    private RecyclerView recycler_storage_buy_kind;
    private RecyclerView recycler_user_storage;
    private StorageKindAdapter storageKindAdapter;
    /**
     * Rows of the storage purchase list, rebuilt on each storage-tab product response. The item
     * child click reads the name and itemType of row i from here.
     */
    private List<StorageKinBean> storageKinBeanList = new ArrayList<>();
    private UserStorageListAdapter userStorageListAdapter;
    /**
     * Rows of the user's existing storage, replaced only when the response list is non-empty; an
     * empty or null list keeps the previous rows on screen.
     */
    private List<QueryMyStorageResponse.UserStoragelistDTO> userStoragelistDTOS = new ArrayList<>();

    private ScrollView sl_ai;
    private ImageView img_ai;
    private TextView tv_buy_storage_price;
    private TextView tv_count;
    private Button btn_increase;
    private Button btn_add;
    private TextView tv_price_all;
    /**
     * Starts false, but initAiView's programmatic click flips it, so the AI card begins selected.
     */
    private boolean checkedAI = false;
    /**
     * Quantity shared by the AI count text, the total and aiList's first entry. The minus button
     * keeps it at 1 or more; the plus button has no upper bound.
     */
    private int aiCount = 1;
    private ConstraintLayout cl_ai_container;
    private ImageView img_ai_checked;

    private ScrollView sl_album_func;
    private ConstraintLayout cl_watermark_container;
    private TextView tv_buy_watermark_price;
    private TextView tv_watermark_count;
    private Button btn_watermark_increase;
    private Button btn_watermark_add;
    private ImageView img_watermark_checked;
    /**
     * Each function card keeps its own quantity, starting at 1; the minus handlers never take it
     * below 1.
     */
    private int countWatemark = 1;

    private ConstraintLayout cl_adv_container;
    private TextView tv_buy_adv_price;
    private TextView tv_adv_count;
    private Button btn_adv_increase;
    private Button btn_adv_add;
    private ImageView img_adv_checked;
    private int countAdv = 1;

    private ConstraintLayout cl_analysis_container;
    private TextView tv_buy_analysis_price;
    private TextView tv_analysis_count;
    private Button btn_analysis_increase;
    private Button btn_analysis_add;
    private ImageView img_analysis_checked;
    private int countAnalysis = 1;

    private ConstraintLayout cl_brand_container;
    private TextView tv_buy_brand_price;
    private TextView tv_brand_count;
    private Button btn_brand_increase;
    private Button btn_brand_add;
    private ImageView img_brand_checked;
    private int countBrand = 1;

    private ConstraintLayout cl_logobrand_container;
    private TextView tv_buy_logobrand_price;
    private TextView tv_logobrand_count;
    private Button btn_logobrand_increase;
    private Button btn_logobrand_add;
    private ImageView img_logobrand_checked;
    private int countlogobrand = 1;

    /**
     * Selection state of each function card, toggled by FunctionClickListener.
     * resetFunctionTotalPrice sums only checked cards, and jumpToPayForAi drops the entries of
     * unchecked cards.
     */
    private boolean checkedWatermark = false;
    private boolean checkedAdv = false;
    private boolean checkedAnalysis = false;
    private boolean checkedBrand = false;
    private boolean checkedlogoBrand = false;
    /**
     * judgeRight needs both flags to be true. They become true when the matching notice popup is
     * dismissed, or together when the agreement checkbox is checked; unchecking the box clears
     * both.
     */
    private boolean readPayShouldKnow = false;
    private boolean readVipShouldKnow = false;

    private GetMineInfoResponse userInfo;
    private GetStorageDetailsResponse storageInfo;
    /**
     * Filled once from the first AI product response and then reused. Only its first entry's count
     * is kept in sync with aiCount.
     */
    private List<GetUserPropertyPriceRequest.BuyItemDTODTO> aiList = new ArrayList<>();
    /**
     * Grows with the album-function product response until its size equals the response size.
     * resetFunctionTotalList keeps each entry's count in step with the card counters.
     */
    private List<GetUserPropertyPriceRequest.BuyItemDTODTO> otherFuncList = new ArrayList<>();

    /**
     * Index of the selected tab: 0 VIP, 1 storage, 2 AI, 3 album functions, or -1 before the first
     * selection. queryProductItemSuccess and both pay handlers branch on it.
     */
    private int currentClickedPosition = -1;
    private String currentHandlerOrderNo ="";
    private boolean firstIn = true;

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_center;
    }

    @Override
    protected PurchaseCenterPresenter createPresenter() {
        return new PurchaseCenterPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Selects the starting tab each time the screen resumes. The tab click goes through
     * KindClickListener, which does nothing when that tab is already selected, so returning from
     * PayActivity does not query again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Values 0 to 3 map to the four tab views. Any other value other than -1 selects nothing
        // here.
        if (buyType != -1) {
            if (buyType == 0) {
                tv_vip_level.performClick();
            }else if (buyType == 1) {
                tv_storage.performClick();
            }else if (buyType == 2) {
                tv_ai.performClick();
            }else if (buyType == 3) {
                tv_album_func.performClick();

            }
        } else {
            // With no routed type, the VIP tab is the default.
            tv_vip_level.performClick();
        }

        // Runs after the album tab has been selected, so the function panel is visible and its
        // cards are bound before one of them is toggled by a simulated click.
        if (buyType == 3) {
            if (funType == 0) {
                cl_watermark_container.performClick();
            }else if (funType == 1) {
                cl_analysis_container.performClick();
            }else if (funType == 2) {
                cl_brand_container.performClick();
            }else if (funType == 3) {
                cl_logobrand_container.performClick();
            }
        }
    }

    @Override
    protected void initIntent() {
        super.initIntent();

    }

    /**
     * Sets a white toolbar titled for the purchase center with dark title text.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "购买中心", getColorInt(R.color.color_333333));
        setTitleBold(1);
    }

    /**
     * Builds every view and listener before onResume simulates tab clicks.
     */
    @Override
    protected void initView() {
        super.initView();
        // Bound first so btn_pay and tv_price_all exist before initAiView's preselecting click
        // reaches resetAiTotalPrice, which writes tv_price_all.
        initBottomPayButton();
        initFunctionView();
        initPop();
        // The tab views are bound last; onResume's performClick calls depend on them.
        initTopKind();
    }

    private void initFunctionView() {
        initVipLevelView();
        initStorageView();
        initAiView();
        initFuncView();
    }

    /**
     * Binds the album-function scroll panel and the five function cards, then attaches
     * FunctionClickListener to each card. The listener tells the cards apart by view id.
     */
    private void initFuncView() {
        sl_album_func = findViewById(R.id.sl_album_func);
        initWatermarkFunc();
        initAdvFunc();
        initAnalysisFunc();
        initBrandFunc();
        initLogoBrandFunc();

        // One listener instance per card; they share no state of their own, since all selection
        // state lives in the activity fields.
        cl_watermark_container.setOnClickListener(new FunctionClickListener());
        cl_adv_container.setOnClickListener(new FunctionClickListener());
        cl_analysis_container.setOnClickListener(new FunctionClickListener());
        cl_brand_container.setOnClickListener(new FunctionClickListener());
        cl_logobrand_container.setOnClickListener(new FunctionClickListener());
    }


    /**
     * The stored userInfo is also read by onClickVip, for the expiry date and current level, and
     * by the renew tap in the user storage list.
     */
    @Override
    public void getMyInfoSuccess(GetMineInfoResponse userInfo) {
        this.userInfo = userInfo;
        setUserInfo();
    }

    @Override
    public void queryStorageInfoSuccess(GetStorageDetailsResponse getStorageDetailsResponse) {
        storageInfo = getStorageDetailsResponse;
        setStorageInfo();
    }

    /**
     * A null or empty list leaves the previous rows and does not notify the adapter.
     */
    @Override
    public void queryMyStorageSuccess(QueryMyStorageResponse queryMyStorageResponse) {
        List<QueryMyStorageResponse.UserStoragelistDTO> list = queryMyStorageResponse.getUserStoragelist();
        if (list != null && list.size() > 0) {
            userStoragelistDTOS.clear();
            userStoragelistDTOS.addAll(list);
            userStorageListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Fills the storage summary from the last storage-details response; it does nothing until one
     * has arrived.
     */
    private void setStorageInfo() {
        if (storageInfo == null) return;
        String allStorage = storageInfo.getAllStorage();
        tv_total_storage.setText(allStorage + "总存储空间");
        // The rate is scaled by 100 and truncated toward zero. For example, a rate of 0.456
        // becomes 45.6 and then 45.
        int rate = (int) (storageInfo.getRate() * 100);
        progress_storage.setProgress(rate);
        String usedStorage = storageInfo.getUsedStorage();
        tv_storage_info.setText("已用 " + usedStorage);
        String remainStorage = storageInfo.getRemainStorage();
        tv_residue_storage.setText("剩余 " + remainStorage);
    }


    /**
     * Fills the header from userInfo, styles it by member level, and selects the VIP card that
     * matches the level. For any level outside 5 to 50, the white text style is used and the
     * silver card is selected.
     */
    private void setUserInfo() {
        if (userInfo == null) return;
        String avatarUrl = userInfo.getAvatarUrl();
        // A null avatar URL becomes an empty string before it is passed to the loader; the same
        // default mipmap is given for both of the loader's drawable arguments.
        avatarUrl = TextUtils.isEmpty(avatarUrl) ? "" : avatarUrl;
        ImageLoadHelper.loadCropCircle(getActivityContext(), avatarUrl, img_user_head, R.mipmap.icon_purchase_user_head_default, R.mipmap.icon_purchase_user_head_default);
        String nickName = userInfo.getNickname();
        avatarUrl = TextUtils.isEmpty(avatarUrl) ? "" : avatarUrl;
        tv_nick_name.setText(nickName);
        String leverName = userInfo.getMemberLeverName();
        // An empty level name, or the free-member label, is shown as the free-user label.
        leverName = TextUtils.isEmpty(leverName) ? "免费用户" : leverName;
        leverName = leverName.equals("免费会员") ? "免费用户" : leverName;
        tv_vip.setText(leverName);

        // Stored in the field so btn_pay can choose renew or upgrade, and so storage intents carry
        // the level.
        memberLevel = userInfo.getMemberLever();
        if (memberLevel == 5) {
            cl_vip_level_container.setBackgroundResource(R.mipmap.purchase_vip_silver);
            tv_nick_name.setTextColor(getColorInt(R.color.color_4d71a9));
            tv_vip.setTextColor(getColorInt(R.color.color_4d71a9));
            cl_copper_vip_container.performClick();
        } else if (memberLevel == 10) {
            cl_vip_level_container.setBackgroundResource(R.mipmap.purchase_vip_silver);
            tv_nick_name.setTextColor(getColorInt(R.color.color_4d71a9));
            tv_vip.setTextColor(getColorInt(R.color.color_4d71a9));
            cl_sliver_vip_container.performClick();
        } else if (memberLevel == 20) {
            cl_vip_level_container.setBackgroundResource(R.mipmap.purchase_vip_gold);
            tv_nick_name.setTextColor(getColorInt(R.color.color_A05A06));
            tv_vip.setTextColor(getColorInt(R.color.color_A05A06));
            cl_gold_vip_container.performClick();
        } else if (memberLevel == 30) {
            cl_vip_level_container.setBackgroundResource(R.mipmap.purchase_vip_platinum);
            tv_nick_name.setTextColor(getColorInt(R.color.color_008293));
            tv_vip.setTextColor(getColorInt(R.color.color_008293));
            cl_platinum_vip_container.performClick();
        } else if (memberLevel == 40) {
            cl_vip_level_container.setBackgroundResource(R.mipmap.purchase_vip_diamonds);
            tv_nick_name.setTextColor(getColorInt(R.color.color_2f92ff));
            tv_vip.setTextColor(getColorInt(R.color.color_2f92ff));
            cl_diamonds_vip_container.performClick();
        } else if (memberLevel == 50) {
            cl_vip_level_container.setBackgroundResource(R.mipmap.purchase_vip_crown);
            tv_nick_name.setTextColor(getColorInt(R.color.color_8851e7));
            tv_vip.setTextColor(getColorInt(R.color.color_8851e7));
            cl_gold_vip_container.performClick();
        } else {
            cl_vip_level_container.setBackgroundResource(R.mipmap.purchase_vip_normal);
            tv_nick_name.setTextColor(getColorInt(R.color.white));
            tv_vip.setTextColor(getColorInt(R.color.white));
            cl_sliver_vip_container.performClick();
        }
        // The crown card stays hidden for every level except 50; the branch below makes it
        // visible.
        cl_crown_vip_container.setVisibility(View.GONE);

        // Calls onClickVip directly for levels 5 to 50. When the card above already set the same
        // currentVip, this returns at the unchanged check. For level 50 it selects the crown card
        // only after that card has been made visible.
        if (memberLevel == 5) {
            onClickVip(R.id.cl_copper_vip_container);
        } else if (memberLevel == 10) {
            onClickVip(R.id.cl_sliver_vip_container);
        } else if (memberLevel == 20) {
            onClickVip(R.id.cl_gold_vip_container);
        } else if (memberLevel == 30) {
            onClickVip(R.id.cl_platinum_vip_container);
        } else if (memberLevel == 40) {
            onClickVip(R.id.cl_diamonds_vip_container);
        }
        else if (memberLevel == 50) {
            cl_crown_vip_container.setVisibility(View.VISIBLE);
            onClickVip(R.id.cl_crown_vip_container);
        }


    }

    /**
     * Routes a product list by the tab that is selected when the list arrives, not the tab that
     * requested it. The VIP branch fills the level map and price texts. The storage branch
     * rebuilds the row list. The AI and function branches fill price texts and the buy-item lists,
     * then recompute the total.
     */
    @Override
    public void queryProductItemSuccess(List<QueryProductItemResponse> queryProductItemResponses) {
        if (currentClickedPosition == 0) {
            vipmap.clear();
            // itemType doubles as the VIP level key, so an item of type 20 becomes vipmap.get(20),
            // which onClickVip's price lookup reads.
            for (QueryProductItemResponse item : queryProductItemResponses) {
                int itemType = item.getItemType();
                vipmap.put(itemType, item);
            }

            // The promotion badge of each card follows the item's isPromotion flag; the 50 card
            // sets only its price.
            for (QueryProductItemResponse item : queryProductItemResponses) {
                String itemName = item.getItemName();
                double price = item.getPrice();
                int itemType = item.getItemType();
                if (itemType == 5) {
                    tv_copper_price.setText("" + price);
                    img_promotion5.setVisibility(item.isPromotion() ? View.VISIBLE : View.GONE);
                } else if (item.getItemType() == 10) {
                    tv_silver_price.setText("" + price);
                    img_promotion10.setVisibility(item.isPromotion() ? View.VISIBLE : View.GONE);
                } else if (item.getItemType() == 20) {
                    tv_gold_price.setText("" + price);
                    img_promotion20.setVisibility(item.isPromotion() ? View.VISIBLE : View.GONE);

                } else if (item.getItemType() == 30) {
                    tv_platinum_price.setText("" + price);
                    img_promotion30.setVisibility(item.isPromotion() ? View.VISIBLE : View.GONE);

                } else if (item.getItemType() == 40) {
                    tv_diamonds_price.setText("" + price);
                    img_promotion40.setVisibility(item.isPromotion() ? View.VISIBLE : View.GONE);
                } else if (item.getItemType() == 50) {
                    tv_crown_price.setText("" + price);
                }
            }
        } else if (currentClickedPosition == 1) {
            // The whole list is rebuilt, so storage products with the same itemType but new prices
            // replace the old rows.
            storageKinBeanList.clear();
            for (QueryProductItemResponse item : queryProductItemResponses) {
                String itemName = item.getItemName();
                double price = item.getPrice();
                int itemType = item.getItemType();
                StorageKinBean storageKinBean = new StorageKinBean(itemName, price);
                storageKinBean.setItemType(itemType);
                storageKinBeanList.add(storageKinBean);
            }
            storageKindAdapter.notifyDataSetChanged();
        } else if (currentClickedPosition == 2) {
            // The price text is set from the first item. The first time through, while aiList is
            // empty, one buy entry with count 1 is added; once aiList has an entry, the loop
            // breaks right after setting the price.
            for (QueryProductItemResponse item : queryProductItemResponses) {
                double price = item.getPrice();
                tv_buy_storage_price.setText("" + price);
                if (aiList != null && aiList.size() > 0) {
                    break;
                }
                GetUserPropertyPriceRequest.BuyItemDTODTO buyItemDTODTO =
                        new GetUserPropertyPriceRequest.BuyItemDTODTO();
                buyItemDTODTO.setCount(1);
                buyItemDTODTO.setItemType(item.getItemType());
                buyItemDTODTO.setName(item.getItemName());
                aiList.add(buyItemDTODTO);
            }
            // Recomputes the total and copies aiCount into aiList's first entry.
            resetAiTotalPrice();
        } else {
            // Item types 7, 8, 9, 10 and 12 map to the watermark, advertising, analysis, brand and
            // logo-brand price texts.
            for (QueryProductItemResponse item : queryProductItemResponses) {
                double price = item.getPrice();
                int itemType = item.getItemType();
                if (itemType == 7) {
                    tv_buy_watermark_price.setText("" + price);
                } else if (itemType == 8) {
                    tv_buy_adv_price.setText("" + price);
                } else if (itemType == 9) {
                    tv_buy_analysis_price.setText("" + price);
                } else if (itemType == 10) {
                    tv_buy_brand_price.setText("" + price);
                } else if (itemType == 12){
                    tv_buy_logobrand_price.setText("" + price);
                }
                // The size check comes before the add. With a five-item response the list grows
                // from 0 to 5, and on a later five-item response the first pass stops the loop
                // with no entries added.
                if (otherFuncList != null && otherFuncList.size() == queryProductItemResponses.size()) {
                    break;
                }
                GetUserPropertyPriceRequest.BuyItemDTODTO buyItemDTODTO =
                        new GetUserPropertyPriceRequest.BuyItemDTODTO();
                buyItemDTODTO.setCount(1);
                buyItemDTODTO.setItemType(itemType);
                buyItemDTODTO.setName(item.getItemName());
                otherFuncList.add(buyItemDTODTO);
            }
            // Runs after the price texts are written, since it parses them.
            resetFunctionTotalPrice();
        }
    }


    /**
     * Copies each card counter into the matching otherFuncList entry, then refreshes the total.
     * Entries match by itemType, except the advertising entry, which matches by a substring of its
     * name. An entry that matches none of these keeps its count.
     */
    private void resetFunctionTotalList() {
        for (int i = 0; i < otherFuncList.size(); i++) {
            String name = otherFuncList.get(i).getName();
            if (otherFuncList.get(i).getItemType() == 7) {
                otherFuncList.get(i).setCount(countWatemark);
            } else if (name.contains("广告")) {
                otherFuncList.get(i).setCount(countAdv);
            } else if (otherFuncList.get(i).getItemType() == 9) {
                otherFuncList.get(i).setCount(countAnalysis);
            } else if (otherFuncList.get(i).getItemType() == 10){
                otherFuncList.get(i).setCount(countBrand);
            } else if (otherFuncList.get(i).getItemType() == 12){
                otherFuncList.get(i).setCount(countlogobrand);
            }
        }
        resetFunctionTotalPrice();
    }

    /**
     * Sums count times price over the checked cards, rounding to 2 places half-up after each
     * addition. For example, watermark 2 × 9.9 gives 19.80, and a checked brand at 1 × 5.0 brings
     * the total to 24.80.
     */
    private void resetFunctionTotalPrice() {
        // All five price texts are parsed whether or not their cards are checked, so each must
        // hold a number; Double.parseDouble throws otherwise, and nothing in this method catches
        // it.
        double price = Double.parseDouble(tv_buy_watermark_price.getText().toString());
        double totalPrice = 0;
        if (checkedWatermark) {
            // new BigDecimal(double) keeps the binary value of the price, so the setScale rounding
            // is what brings the product back to two decimals.
            totalPrice = new BigDecimal(0)
                    .add(new BigDecimal(countWatemark)
                            .multiply(new BigDecimal(price)))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        price = Double.parseDouble(tv_buy_adv_price.getText().toString());
        if (checkedAdv) {
            totalPrice = new BigDecimal(totalPrice)
                    .add(new BigDecimal(countAdv)
                            .multiply(new BigDecimal(price)))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        price = Double.parseDouble(tv_buy_analysis_price.getText().toString());
        if (checkedAnalysis) {
            totalPrice = new BigDecimal(totalPrice)
                    .add(new BigDecimal(countAnalysis)
                            .multiply(new BigDecimal(price)))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        price = Double.parseDouble(tv_buy_brand_price.getText().toString());
        if (checkedBrand) {
            totalPrice = new BigDecimal(totalPrice)
                    .add(new BigDecimal(countBrand)
                            .multiply(new BigDecimal(price)))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        price = Double.parseDouble(tv_buy_logobrand_price.getText().toString());
        if (checkedlogoBrand) {
            totalPrice = new BigDecimal(totalPrice)
                    .add(new BigDecimal(countlogobrand)
                            .multiply(new BigDecimal(price)))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        // tv_price_all is shared with the AI tab, which writes its own total there.
        if (tv_price_all != null) {
            tv_price_all.setText("" + totalPrice);
        }
    }


    //设置加减按钮背景
    private void setIncreaseButtonBg(Button increase_btn, boolean checked) {
        if (checked) {
            increase_btn.setBackgroundResource(R.mipmap.icon_purchase_increase_blue);
        } else {
            increase_btn.setBackgroundResource(R.mipmap.icon_purchase_increase_grey);
        }
    }

    //设置container 控件背景，选中状态
    private void setLayoutBg(ConstraintLayout container, ImageView checkImg, boolean checked) {
        if (checked) {
            container.setBackgroundResource(R.drawable.bg_radius8_color_white_storke_007aff);
            checkImg.setVisibility(View.VISIBLE);
        } else {
            container.setBackgroundResource(R.drawable.bg_radius8_color_white_storke_eeeeee);
            checkImg.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the logo-brand card and its count controls. Both buttons update the shown count, then
     * the list counts and the total.
     */
    private void initLogoBrandFunc() {
        cl_logobrand_container = findViewById(R.id.cl_logobrand_container);
        tv_buy_logobrand_price = findViewById(R.id.tv_buy_logobrand_price);
        tv_logobrand_count = findViewById(R.id.tv_logobrand_count);
        btn_logobrand_increase = findViewById(R.id.btn_logobrand_increase);
        btn_logobrand_add = findViewById(R.id.btn_logobrand_add);
        img_logobrand_checked = findViewById(R.id.img_logobrand_checked);
        btn_logobrand_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is floored at 1: from 3 it becomes 2, from 1 it stays 1.
                int count = countlogobrand;
                if (count > 1) {
                    count--;
                }
                countlogobrand = count;
                tv_logobrand_count.setText("" + countlogobrand);
                resetFunctionTotalList();
            }
        });
        btn_logobrand_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pre-increment updates the field before the text is set, so the field and the
                // text match.
                int count = ++countlogobrand;
                tv_logobrand_count.setText("" + count);
                resetFunctionTotalList();
            }
        });
    }

    /**
     * Same count rules as the logo-brand card, applied to countBrand.
     */
    private void initBrandFunc() {
        cl_brand_container = findViewById(R.id.cl_brand_container);
        tv_buy_brand_price = findViewById(R.id.tv_buy_brand_price);
        tv_brand_count = findViewById(R.id.tv_brand_count);
        btn_brand_increase = findViewById(R.id.btn_brand_increase);
        btn_brand_add = findViewById(R.id.btn_brand_add);
        img_brand_checked = findViewById(R.id.img_brand_checked);
        btn_brand_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = countBrand;
                if (count > 1) {
                    count--;
                }
                countBrand = count;
                tv_brand_count.setText("" + countBrand);
                resetFunctionTotalList();

            }
        });
        btn_brand_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = ++countBrand;
                tv_brand_count.setText("" + count);
                resetFunctionTotalList();
            }
        });
    }

    /**
     * Same count rules as the logo-brand card, applied to countAnalysis.
     */
    private void initAnalysisFunc() {
        cl_analysis_container = findViewById(R.id.cl_analysis_container);
        tv_buy_analysis_price = findViewById(R.id.tv_buy_analysis_price);
        tv_analysis_count = findViewById(R.id.tv_analysis_count);
        btn_analysis_increase = findViewById(R.id.btn_analysis_increase);
        btn_analysis_add = findViewById(R.id.btn_analysis_add);
        img_analysis_checked = findViewById(R.id.img_analysis_checked);
        btn_analysis_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = countAnalysis;
                if (count > 1) {
                    count--;
                }
                countAnalysis = count;
                tv_analysis_count.setText("" + countAnalysis);
                resetFunctionTotalList();
            }
        });
        btn_analysis_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = ++countAnalysis;
                tv_analysis_count.setText("" + count);
                resetFunctionTotalList();
            }
        });
    }

    /**
     * Same count rules as the logo-brand card, applied to countAdv.
     */
    private void initAdvFunc() {
        cl_adv_container = findViewById(R.id.cl_adv_container);
        tv_buy_adv_price = findViewById(R.id.tv_buy_adv_price);
        tv_adv_count = findViewById(R.id.tv_adv_count);
        btn_adv_increase = findViewById(R.id.btn_adv_increase);
        btn_adv_add = findViewById(R.id.btn_adv_add);
        img_adv_checked = findViewById(R.id.img_adv_checked);

        // The advertising card is bound but hidden from the start; its price text is still parsed
        // by resetFunctionTotalPrice.
        cl_adv_container.setVisibility(View.GONE);

        btn_adv_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = countAdv;
                if (count > 1) {
                    count--;
                }
                countAdv = count;
                tv_adv_count.setText("" + countAdv);
                resetFunctionTotalList();
            }
        });
        btn_adv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = ++countAdv;
                tv_adv_count.setText("" + count);
                resetFunctionTotalList();

            }
        });
    }

    /**
     * Same count rules as the logo-brand card, applied to countWatemark.
     */
    private void initWatermarkFunc() {
        cl_watermark_container = findViewById(R.id.cl_watermark_container);
        tv_buy_watermark_price = findViewById(R.id.tv_buy_watermark_price);
        tv_watermark_count = findViewById(R.id.tv_watermark_count);
        btn_watermark_increase = findViewById(R.id.btn_watermark_increase);
        btn_watermark_add = findViewById(R.id.btn_watermark_add);
        img_watermark_checked = findViewById(R.id.img_watermark_checked);
        btn_watermark_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = countWatemark;
                if (count > 1) {
                    count--;
                }
                countWatemark = count;
                tv_watermark_count.setText("" + countWatemark);
                resetFunctionTotalList();
            }
        });

        btn_watermark_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = ++countWatemark;
                tv_watermark_count.setText("" + count);
                resetFunctionTotalList();
            }
        });
    }

    /**
     * Binds the single AI card and its count controls. Toggling the card or changing the count
     * recomputes the AI total through resetAiTotalPrice.
     */
    private void initAiView() {
        cl_ai_container = findViewById(R.id.cl_ai_container);
        img_ai_checked = findViewById(R.id.img_ai_checked);
        sl_ai = findViewById(R.id.sl_ai);
        img_ai = findViewById(R.id.img_ai);
        tv_buy_storage_price = findViewById(R.id.tv_buy_storage_price);
        tv_count = findViewById(R.id.tv_count);
        btn_increase = findViewById(R.id.btn_increase);
        btn_add = findViewById(R.id.btn_add);
        cl_ai_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling also recolours the minus button to match the checked state.
                checkedAI = !checkedAI;
                setLayoutBg(cl_ai_container, img_ai_checked, checkedAI);
                setIncreaseButtonBg(btn_increase, checkedAI);
                resetAiTotalPrice();
            }
        });
        // Runs after the card listener is attached, so checkedAI flips from false to true and the
        // card starts selected.
        cl_ai_container.performClick();
        btn_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = aiCount;
                if (count > 1) {
                    count--;
                }
                aiCount = count;
                tv_count.setText("" + aiCount);
                resetAiTotalPrice();
            }
        });

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = ++aiCount;
                tv_count.setText("" + count);
                resetAiTotalPrice();
            }
        });

    }


    /**
     * Sets tv_price_all to aiCount times the shown AI price, rounded to 2 places half-up, or 0.0
     * when the card is unchecked. For example, 3 × 4.5 gives 13.5. Any exception, such as a price
     * text that is not yet a number, is swallowed; in that case both the total text and aiList's
     * count stay unchanged.
     */
    private void resetAiTotalPrice() {
        try {
            double price = Double.parseDouble(tv_buy_storage_price.getText().toString());
            Double totalPrice = new BigDecimal(aiCount).multiply(new BigDecimal(price))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (!checkedAI) {
                totalPrice = 0.0;
            }
            tv_price_all.setText("" + totalPrice);
            // Only the first entry carries the AI quantity that is sent to the payment screen.
            if (aiList != null && aiList.size() > 0) {
                aiList.get(0).setCount(aiCount);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Binds the storage summary and two lists: purchasable storage kinds, and the user's existing
     * storage. Taps on either list go straight to PayActivity, since the storage tab has no bottom
     * pay bar.
     */
    private void initStorageView() {
        sl_storage = findViewById(R.id.sl_storage);
        tv_total_storage = findViewById(R.id.tv_total_storage);
        progress_storage = findViewById(R.id.progress_storage);
        tv_storage_info = findViewById(R.id.tv_storage_info);
        tv_residue_storage = findViewById(R.id.tv_residue_storage);
        recycler_storage_buy_kind = findViewById(R.id.recycler_storage_buy_kind);
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager cannot be
        // shared between two RecyclerViews.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivityContext());
        recycler_storage_buy_kind.setLayoutManager(linearLayoutManager1);
        storageKindAdapter = new StorageKindAdapter(R.layout.item_purchase_storage, storageKinBeanList);
        recycler_storage_buy_kind.setAdapter(storageKindAdapter);

        storageKindAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                String itemName = storageKinBeanList.get(i).getName();
                int itemType = storageKinBeanList.get(i).getItemType();
                // A new storage purchase uses buyOrLeverUp 1 and -1 as userStorageId, because no
                // existing storage is tied to it.
                jumpToPayForStorage(1,itemName,itemType,-1);
            }
        });

        recycler_user_storage = findViewById(R.id.recycler_user_storage);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivityContext());
        recycler_user_storage.setLayoutManager(linearLayoutManager2);
        userStorageListAdapter = new UserStorageListAdapter(R.layout.item_purchase_user_storage, userStoragelistDTOS);
        recycler_user_storage.setAdapter(userStorageListAdapter);

        userStorageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Entries with buy type 0 are renewed as VIP at the user's current level. This
                // reads userInfo, which the storage tab requests together with the storage lists;
                // until it has loaded, the tap does nothing.
                if (userStoragelistDTOS.get(i).getBuyType() == 0) {
                    if (userInfo == null) return;
                    int vip = userInfo.getMemberLever();
                    jumpToPayForVip(1,vip);
                } else {
                    // Renewal passes buyOrLeverUp 2 with the entry's own userStorageId, and builds
                    // the commodity text from the formatted size plus a one-year suffix.
                    String formatSize = userStoragelistDTOS.get(i).getFormatSize();
                    String name = formatSize+" "+"1年";
                    int itemType = userStoragelistDTOS.get(i).getItemType();
                    int userStorageId = userStoragelistDTOS.get(i).getUserStorageId();
                    jumpToPayForStorage(2,name,itemType,userStorageId);

                }
            }
        });
    }

    /**
     * Binds the user header, the six VIP level cards and the rights grid. The grid has three
     * columns with spacing computed from the screen width; the per-level rights lists are filled
     * once at the end.
     */
    private void initVipLevelView() {
        sl_vip = findViewById(R.id.sl_vip);
        cl_vip_level_container = findViewById(R.id.cl_vip_level_container);
        img_user_head = findViewById(R.id.img_user_head);
        tv_nick_name = findViewById(R.id.tv_nick_name);
        tv_vip = findViewById(R.id.tv_vip);

        cl_copper_vip_container = findViewById(R.id.cl_copper_vip_container);
        tv_copper_price = findViewById(R.id.tv_copper_price);
        img_promotion5 = findViewById(R.id.img_promotion5);
        img_logo5 = findViewById(R.id.img_logo5);

        cl_sliver_vip_container = findViewById(R.id.cl_sliver_vip_container);
        tv_silver_price = findViewById(R.id.tv_silver_price);
        img_promotion10 = findViewById(R.id.img_promotion10);
        img_logo10 = findViewById(R.id.img_logo10);

        cl_gold_vip_container = findViewById(R.id.cl_gold_vip_container);
        tv_gold_price = findViewById(R.id.tv_gold_price);
        img_promotion20 = findViewById(R.id.img_promotion20);
        img_logo20 = findViewById(R.id.img_logo20);

        cl_platinum_vip_container = findViewById(R.id.cl_platinum_vip_container);
        tv_platinum_price = findViewById(R.id.tv_platinum_price);
        img_promotion30 = findViewById(R.id.img_promotion30);
        img_logo30 = findViewById(R.id.img_logo30);

        cl_diamonds_vip_container = findViewById(R.id.cl_diamonds_vip_container);
        tv_diamonds_price = findViewById(R.id.tv_diamonds_price);
        img_promotion40 = findViewById(R.id.img_promotion40);
        img_logo40 = findViewById(R.id.img_logo40);

        cl_crown_vip_container = findViewById(R.id.cl_crown_vip_container);
        tv_crown_price = findViewById(R.id.tv_crown_price);
        cl_copper_vip_container.setOnClickListener(new VipClickListener());
        cl_sliver_vip_container.setOnClickListener(new VipClickListener());
        cl_gold_vip_container.setOnClickListener(new VipClickListener());
        cl_platinum_vip_container.setOnClickListener(new VipClickListener());
        cl_diamonds_vip_container.setOnClickListener(new VipClickListener());
        cl_crown_vip_container.setOnClickListener(new VipClickListener());

        recycler_vip_right_container = findViewById(R.id.recycler_vip_right_container);
        GridLayoutManager manager = new GridLayoutManager(getActivityContext(), 3);

        // Raw display width in pixels.
        int screenWidth = ((WindowManager) getActivityContext()
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        // Removes a dp_13 margin on each side of the grid.
        screenWidth = (int) (screenWidth - 2 * getResources().getDimension(R.dimen.dp_13));
        // Splits the width left after three dp_100 items into six parts, one for each side of each
        // column. For example, with a width of 1080, dp_13 = 39 and dp_100 = 300: 1080 - 78 =
        // 1002, 1002 - 900 = 102, and 102 / 6 = 17.
        int dividedWidth = (int) ((screenWidth - 3 * getResources().getDimension(R.dimen.dp_100)) / 6.0f);
        // Every item takes one of the three spans.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recycler_vip_right_container.addItemDecoration(new RecyclerViewSpacesItemDecoration(dividedWidth));
        recycler_vip_right_container.setLayoutManager(manager);
        vipRightAdapter = new VipRightAdapter(R.layout.item_vip_right, vipRightBeans);
        recycler_vip_right_container.setAdapter(vipRightAdapter);
        initVipRightList();
    }

    /**
     * Returns the VIP item's level price if present, else its base price, as a two-decimal string;
     * for example, 99.5 becomes 99.50. Returns an empty string when vipmap has no item for that
     * level, as before the VIP product response arrives.
     */
    private String getPrice(int userLevel, int vip) {
        String price = "";

        QueryProductItemResponse vipItem = vipmap.get(vip);
        if (vipItem == null) {
            price = "";
        } else {
            if(vipItem.getVipLevelPrice() != null) {
                price = BigDecimal.valueOf(vipItem.getVipLevelPrice().doubleValue()).setScale(2, RoundingMode.HALF_UP).toString();

            }else{
                price = BigDecimal.valueOf(vipItem.getPrice()).setScale(2, RoundingMode.HALF_UP).toString();
            }
        }
        return price;
    }

    private Double getVipPrice(int vip){
        if (vip == 5) {
            return Double.parseDouble(tv_copper_price.getText().toString());
        } else if (vip == 10) {
            return Double.parseDouble(tv_silver_price.getText().toString());
        } else if (vip == 20) {
            return Double.parseDouble(tv_gold_price.getText().toString());
        } else if (vip == 30) {
            return Double.parseDouble(tv_platinum_price.getText().toString());
        } else if (vip == 40) {
            return Double.parseDouble(tv_diamonds_price.getText().toString());
        } else if (vip == 50) {
            return Double.parseDouble(tv_crown_price.getText().toString());
        } else {
            return 0.0;
        }
    }



    /**
     * Maps a card id to its level, builds the pay button text, and moves the selection. When the
     * level is unchanged, it returns before touching the rights list, the backgrounds or the
     * button.
     */
    private void onClickVip(int rootID) {
        String btnName = "";
        int vip = -1;
        String memberExpireDate = userInfo != null ? userInfo.getMemberExpireDate() : null;
        // The expiry value is parsed as a long and formatted by DateUtil with the given pattern.
        // When no expiry is known it is left empty; a non-numeric value would make Long.parseLong
        // throw.
        String expireDate = TextUtils.isEmpty(memberExpireDate)?"":DateUtil.getDateWithPattern(Long.parseLong(memberExpireDate),"yyyy.MM.dd");
        String goldPrice = tv_gold_price.getText().toString();
        int memberLever = -1;
        if(userInfo != null){
            memberLever = userInfo.getMemberLever();
        }
        if (rootID == R.id.cl_copper_vip_container) {
            vip = 5;
            btnName = getVipBtnText(memberLever,expireDate,"铜会员",vip);
        } else if (rootID == R.id.cl_sliver_vip_container) {
            vip = 10;
            btnName =  getVipBtnText(memberLever,expireDate,"银会员",vip);
        } else if (rootID == R.id.cl_gold_vip_container) {
            vip = 20;
            btnName =  getVipBtnText(memberLever,expireDate,"金会员",vip);
        } else if (rootID == R.id.cl_platinum_vip_container) {
            vip = 30;
            btnName =  getVipBtnText(memberLever,expireDate,"铂金会员",vip);
        } else if (rootID == R.id.cl_diamonds_vip_container) {
            vip = 40;
            btnName =  getVipBtnText(memberLever,expireDate,"钻石会员",vip);
        } else if (rootID == R.id.cl_crown_vip_container) {
            vip = 50;
            btnName =  getVipBtnText(memberLever,expireDate,"皇冠会员",vip);
        }

        if (btnName == null) return;

        // The button text is computed first but applied only after this check, so a repeated click
        // on the same card leaves everything as it is.
        if (currentVip == vip) return;
        currentVip = vip;
        resetVipRight();
        setVipRightBg();

        btn_pay.setText(btnName);
    }

    /**
     * Chooses the pay button text by comparing the user's level to the card's level. A level of 0
     * or below, including -1 when userInfo is missing, falls through to the open text.
     */
    private String getVipBtnText(int userLevel,String expireDate,String levelName,int vip) {

        String btnName;
        String price = getPrice(userLevel, vip);
        // A lower paid level shows an upgrade with price. For example, level 10 viewing the 20
        // card gives the price plus the upgrade label.
        if (userLevel < vip && userLevel >0) {
            btnName = "¥" + price+ " " + "升级" + levelName;
        } else if (userLevel == vip) {
            // Equal levels show a renew label with the expiry date in brackets.
            btnName = "立即续费" + " " + "[" + expireDate + "到期" + "]";
        } else if (userLevel > vip){
            // A higher level shows the already-a-member text; btn_pay detects it by its prefix and
            // only shows it as a toast.
            btnName = "您已经是"+(userInfo!= null? userInfo.getMemberLeverName():levelName);
        } else {
            btnName = "开通" + levelName;
        }
        return btnName;
    }

    /**
     * Resets all six cards to their plain backgrounds, then gives the card of currentVip its
     * stroked variant. With -1, or any other unmatched value, no card is highlighted.
     */
    private void setVipRightBg() {
        cl_copper_vip_container.setBackgroundResource(R.drawable.bg_radius8_color_e3eef8_ccd8ef);
        cl_sliver_vip_container.setBackgroundResource(R.drawable.bg_radius8_color_e3eef8_ccd8ef);
        cl_gold_vip_container.setBackgroundResource(R.drawable.bg_radius8_color_ffe5b2_ffd487);
        cl_platinum_vip_container.setBackgroundResource(R.drawable.bg_radius8_c6f9fe_b7edf2_9feae7);
        cl_diamonds_vip_container.setBackgroundResource(R.drawable.bg_radius8_bee0ff_b5dbff_89c6fa);
        cl_crown_vip_container.setBackgroundResource(R.drawable.bg_radius8_e3d7ff_cfbff3_aa8dea);

        if (currentVip == 5) {
            cl_copper_vip_container.setBackgroundResource(R.drawable.bg_radius8_e3eef8_ccd8ef_stoke_6494e1);
        } else if (currentVip == 10) {
            cl_sliver_vip_container.setBackgroundResource(R.drawable.bg_radius8_e3eef8_ccd8ef_stoke_6494e1);
        } else if (currentVip == 20) {
            cl_gold_vip_container.setBackgroundResource(R.drawable.bg_radius8_ffe5b2_ffd487_stoke_f48613);
        } else if (currentVip == 30) {
            cl_platinum_vip_container.setBackgroundResource(R.drawable.bg_radius8_c6f9fe_b7edf2_stoke_9feae7);
        } else if (currentVip == 40) {
            cl_diamonds_vip_container.setBackgroundResource(R.drawable.bg_radius8_bee0ff_b5dbff_stoke_89c6fa);
        } else if (currentVip == 50) {
            cl_crown_vip_container.setBackgroundResource(R.drawable.bg_radius8_e3d7ff_cfbff3_stoke_aa8dea);
        }

    }


    /**
     * Swaps the rights grid to the list of currentVip's level. With -1 it returns early; any other
     * unmatched value keeps the current contents but still notifies the adapter.
     */
    private void resetVipRight() {
        if (currentVip == -1) return;
        if (currentVip == 10) {
            vipRightBeans.clear();
            vipRightBeans.addAll(silverVipBean);
        } else if (currentVip == 20) {
            vipRightBeans.clear();
            vipRightBeans.addAll(goldVipBean);
        } else if (currentVip == 30) {
            vipRightBeans.clear();
            vipRightBeans.addAll(platinumVipBean);
        } else if (currentVip == 40) {
            vipRightBeans.clear();
            vipRightBeans.addAll(diamondsVipBean);
        } else if (currentVip == 50) {
            vipRightBeans.clear();
            vipRightBeans.addAll(crownVipBean);
        }

        else if (currentVip == 5) {
            vipRightBeans.clear();
            vipRightBeans.addAll(copperVipBean);
        }

        vipRightAdapter.notifyDataSetChanged();
    }


    /**
     * Fills the per-level rights lists once, from initVipLevelView. Several bean instances, such
     * as the 10GB storage gift and the batch watermark item, are shared by more than one list.
     * Calling this again would append duplicates, since the lists are only added to.
     */
    private void initVipRightList() {

        VipRightBean vipRightBean1 = new VipRightBean(R.drawable.icon_storage, "送1TB(1024)存储");
        normalVipBeans.add(vipRightBean1);

        VipRightBean vipRightBean7 = new VipRightBean(R.drawable.icon_watermark_setting, "批量水印");
        VipRightBean vipRightBean25 = new VipRightBean(R.drawable.icon_fenxi,  "相册分析报告");
        VipRightBean vipRightBean3 = new VipRightBean(R.drawable.icon_ai, "AI修图券*3张");
        VipRightBean vipRightBean4 = new VipRightBean(R.drawable.icon_storage, "会员存储1TB空间");
        VipRightBean vipRightBean5 = new VipRightBean(R.drawable.icon_kefu, "VIP客服");
        VipRightBean vipRightBean22 = new VipRightBean(R.drawable.icon_top_propaganda_setting, "自定义品牌*10次");
        VipRightBean vipRightBean2 = new VipRightBean(R.drawable.icon_storage, "送存储10GB 1年");

        silverVipBean.add(vipRightBean2);
        silverVipBean.add(vipRightBean4);
        silverVipBean.add(vipRightBean7);
        silverVipBean.add(vipRightBean25);
        silverVipBean.add(vipRightBean3);
        silverVipBean.add(vipRightBean22);

        VipRightBean vipRightBean9 = new VipRightBean(R.drawable.icon_adv, "自定义广告");
        VipRightBean vipRightBean14 = new VipRightBean(R.drawable.icon_add_ke, "营销获客");
        VipRightBean vipRightBean11 = new VipRightBean(R.drawable.icon_9_percent, "存储9折优惠");
        VipRightBean vipRightBean26 = new VipRightBean(R.drawable.icon_storage, "会员存储3TB空间");
        VipRightBean vipRightBean12 = new VipRightBean(R.drawable.icon_right, "2个子账号");
        VipRightBean vipRightBean8 = new VipRightBean(R.drawable.icon_top_propaganda_setting, "自定义品牌");
        VipRightBean vipRightBean28 = new VipRightBean(R.drawable.icon_ai, "AI修图券*6张");

        goldVipBean.add(vipRightBean2);
        goldVipBean.add(vipRightBean26);
        goldVipBean.add(vipRightBean7);
        goldVipBean.add(vipRightBean25);
        goldVipBean.add(vipRightBean8);
        goldVipBean.add(vipRightBean14);
        goldVipBean.add(vipRightBean12);
        goldVipBean.add(vipRightBean28);

        VipRightBean vipRightBean10 = new VipRightBean(R.drawable.icon_storage, "会员存储500GB空间");
        VipRightBean vipRightBean13 = new VipRightBean(R.drawable.icon_ai, "AI修图券*1张");
        VipRightBean vipRightBean15 = new VipRightBean(R.drawable.icon_top_propaganda_setting, "自定义品牌*5次");

        copperVipBean.add(vipRightBean2);
        copperVipBean.add(vipRightBean10);
        copperVipBean.add(vipRightBean7);
        copperVipBean.add(vipRightBean13);
        copperVipBean.add(vipRightBean15);

        VipRightBean vipRightBean29 = new VipRightBean(R.drawable.icon_storage, "会员存储6TB空间");
        VipRightBean vipRightBean30 = new VipRightBean(R.drawable.icon_right, "5个子账号");
        VipRightBean vipRightBean31 = new VipRightBean(R.drawable.icon_ai, "AI修图券*15张");
        platinumVipBean.add(vipRightBean2);
        platinumVipBean.add(vipRightBean29);
        platinumVipBean.add(vipRightBean7);
        platinumVipBean.add(vipRightBean14);
        platinumVipBean.add(vipRightBean25);
        platinumVipBean.add(vipRightBean8);
        platinumVipBean.add(vipRightBean30);
        platinumVipBean.add(vipRightBean31);

        VipRightBean vipRightBean32 = new VipRightBean(R.drawable.icon_storage, "会员存储12TB空间");
        VipRightBean vipRightBean33 = new VipRightBean(R.drawable.icon_right, "20个子账号");
        VipRightBean vipRightBean34 = new VipRightBean(R.drawable.icon_ai, "AI修图券*30张");
        diamondsVipBean.add(vipRightBean2);
        diamondsVipBean.add(vipRightBean32);
        diamondsVipBean.add(vipRightBean7);
        diamondsVipBean.add(vipRightBean14);
        diamondsVipBean.add(vipRightBean25);
        diamondsVipBean.add(vipRightBean8);
        diamondsVipBean.add(vipRightBean33);
        diamondsVipBean.add(vipRightBean34);

        VipRightBean vipRightBean35 = new VipRightBean(R.drawable.icon_storage, "会员存储25TB空间");
        VipRightBean vipRightBean36 = new VipRightBean(R.drawable.icon_right, "50个子账号");
        VipRightBean vipRightBean37 = new VipRightBean(R.drawable.icon_ai, "AI修图券*80张");
        crownVipBean.add(vipRightBean2);
        crownVipBean.add(vipRightBean35);
        crownVipBean.add(vipRightBean7);
        crownVipBean.add(vipRightBean14);
        crownVipBean.add(vipRightBean25);
        crownVipBean.add(vipRightBean8);
        crownVipBean.add(vipRightBean36);
        crownVipBean.add(vipRightBean37);

    }

    /**
     * Both popups are built before the agreement links can be tapped, since their handlers read
     * views from the popups.
     */
    private void initPop() {
        initPayNoticePop();
        initVipNoticePop();
    }

    /**
     * Inflates its own copy of the notice layout. Touches outside the popup do not dismiss it;
     * dismissing it in any other way marks the VIP agreement as read and may tick the checkbox.
     */
    private void initVipNoticePop() {
        View view = getView(R.layout.pop_pay_notice);
        vipNoticePop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(view)
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The flag is set on every dismissal, so closing the popup counts as
                        // having read it.
                        readVipShouldKnow = true;
                        setNoticeCheckboxState();
                    }
                }).build();

        TextView tv_notice_content = view.findViewById(R.id.tv_notice_content);
        TextView tv_notice_title = view.findViewById(R.id.tv_notice_title);
        tv_notice_title.setText("会员服务须知");
        LinearLayout ll_close = view.findViewById(R.id.ll_close);
        preventRepeatedClick(ll_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipNoticePop.dismiss();
            }
        });
    }

    /**
     * Same layout and behaviour as the VIP popup, but dismissing it marks the purchase notice as
     * read.
     */
    private void initPayNoticePop() {
        View view = getView(R.layout.pop_pay_notice);
        payNoticePop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(view)
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        readPayShouldKnow = true;
                        setNoticeCheckboxState();
                    }
                }).build();

        TextView tv_notice_content = view.findViewById(R.id.tv_notice_content);
        TextView tv_notice_title = view.findViewById(R.id.tv_notice_title);
        tv_notice_title.setText("购买须知");

        LinearLayout ll_close = view.findViewById(R.id.ll_close);
        preventRepeatedClick(ll_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payNoticePop.dismiss();
            }
        });
    }

    /**
     * Ticks the box only when both notices are read. The tick fires the checkbox listener, which
     * sets both flags to true again.
     */
    private void setNoticeCheckboxState() {
        if (readPayShouldKnow && readVipShouldKnow) {
            cb_pay_agreement.setChecked(true);
        }
    }

    /**
     * Wires the agreement links, the agreement checkbox and the two pay buttons. btn_pay handles
     * the VIP tab; btn_pay2 handles the AI and album-function tabs.
     */
    private void initBottomPayButton() {
        ll_bottom_container = findViewById(R.id.ll_bottom_container);
        cb_pay_agreement = findViewById(R.id.cb_pay_agreement);
        tv_pay_agreement = findViewById(R.id.tv_pay_agreement);
        tv_vip_agreement = findViewById(R.id.tv_vip_agreement);
        preventRepeatedClick(tv_pay_agreement, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv_notice_content = (TextView) payNoticePop.getView(R.id.tv_notice_content);
                View view_bottom = payNoticePop.getView(R.id.view_bottom);

                ConstraintLayout cl_container_Vip = (ConstraintLayout) vipNoticePop.getView(R.id.cl_container);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cl_container_Vip.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                TextView tv_bottom = (TextView) vipNoticePop.getView(R.id.tv_bottom);
                tv_bottom.setVisibility(View.GONE);
                view_bottom.setVisibility(View.VISIBLE);
                if (payNoticePop != null) {
                    // The notice text is chosen by tab; on the storage tab the text from the last
                    // showing is kept.
                    if (currentClickedPosition == 0) {
                        tv_notice_content.setText("1.会员开通后有效期为一年;\n" +
                                "2.银会员可以通过支付差价升级金会员；\n" +
                                "3.开通会员后可享有会员相应特权功能；\n" +
                                "4.请仔细了解会员相关详情，会员为软件类产品，一经购买概不退换；");
                    }
                    else if (currentClickedPosition == 1) {

                    } else {
                        tv_notice_content.setText("1.相册功能、AI修图购买后，在我的资产菜单中可以查看;\n" +
                                "2.批量水印*1可以解锁1个相册的水印设置功能;\n" +
                                "3.自定义品牌*1可以解锁1个相册的自定义品牌设置功能；\n" +
                                "4.相册分析报告*1可以解锁1个相册的相册分析报告设置功能；\n" +
                                "4.请仔细了解相册功能、AI修图相关详情，相册功能、AI修图均为软件类产品，一经购买概不退换；");
                    }
                    payNoticePop.showAtCenter();
                }
            }
        });
        preventRepeatedClick(tv_vip_agreement, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv_notice_content = (TextView) vipNoticePop.getView(R.id.tv_notice_content);

                View view_bottom = payNoticePop.getView(R.id.view_bottom);

                ConstraintLayout cl_container_Vip = (ConstraintLayout) vipNoticePop.getView(R.id.cl_container);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cl_container_Vip.getLayoutParams();
                layoutParams.height = getDim(R.dimen.dp_400);
                TextView tv_bottom = (TextView) vipNoticePop.getView(R.id.tv_bottom);
                tv_bottom.setVisibility(View.VISIBLE);
                view_bottom.setVisibility(View.GONE);

                if (vipNoticePop != null) {
                    tv_notice_content.setText("欢迎您使用星帆会员服务\n" +
                            "本协议是一份由星帆（以下简称“本公司”）与使用星帆提供的云摄影相关服务的会员用户（以下简称“会员”）之间订立的协议。用户在使用本公司的会员服务之前，请仔细阅读本协议的全部内容。用户使用本公司的服务即表示用户已阅读、理解并同意遵守本协议的所有条款和条件。\n" +
                            "1. 服务说明\n" +
                            "1.1 星帆会员服务为收费服务，您可以通过支付相应服务费用购买。\n" +
                            "1.2 用户可以通过订阅不同的会员(金会员、银会员)来获得不同的服务功能和权限。\n" +
                            "2. 会员资格\n" +
                            "2.1 用户应年满18周岁，具备法律规定的完全民事行为能力。未满18周岁的用户需在法定代理人的陪同下使用本公司的服务。\n" +
                            "2.2 用户需妥善保管自己的帐号和密码，不得将其泄露或提供给他人使用。用户对使用其帐号产生的行为负完全的责任。\n" +
                            "3. 使用规范\n" +
                            "3.1 用户在使用本公司的服务过程中，不得违反国家法律法规、政策，不得进行任何危害计算机网络安全、干扰、破坏、侵入他人计算机系统的行为。\n" +
                            "3.2 用户不得以任何方式从事侵犯他人知识产权、商业秘密等违法、违规行为。\n" +
                            "3.3 用户在使用本公司的服务时，不得发布、传播含有虚假、淫秽、污言秽语等违法信息。\n" +
                            "4. 服务变更和终止\n" +
                            "4.1 本公司保留根据实际情况随时变更、中断或终止部分或全部服务的权利，而无需提前通知用户。\n" +
                            "4.2 用户有权在合同期内终止会员服务，但终止后不得要求退还已支付的会员费用。\n" +
                            "4.3 用户的行为若违反本协议或损害本公司利益，本公司有权随时终止或中断对用户的服务，且不承担任何责任。\n" +
                            "5. 隐私保护\n" +
                            "5.1 本公司将尽合理努力保护用户的隐私信息，不会将用户的个人信息泄露给第三方，除非取得用户的明确同意或法律法规另有规定。\n" +
                            "5.2 用户同意本公司可以根据业务需要，收集、使用用户的相关信息。\n" +
                            "6. 免责声明\n" +
                            "6.1 用户在使用本公司的服务时，产生的任何风险和责任将由用户自行承担，本公司不承担任何直接或间接的法律责任。\n" +
                            "6.2 用户在使用本公司服务时产生的任何经济损失，本公司不承担任何赔偿责任。\n" +
                            "7. 协议变更\n" +
                            "7.1 本公司有权修改本协议的任何条款，修改后的协议将在本公司网站公示并生效。用户可以随时访问本公司的网站查阅最新的协议内容。\n" +
                            "用户在使用本公司的服务前，请务必详细阅读并理解上述条款。如有任何疑问，请咨询专业人士。用户在使用本公司的服务时，即表示已充分理解并同意遵守本协议的全部内容。");
                    vipNoticePop.showAtCenter();
                }
            }
        });

        cb_pay_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box by hand marks both notices read without opening them;
                // unchecking clears both, so payment is blocked until both are dismissed again or
                // the box is checked again.
                readPayShouldKnow = isChecked;
                readVipShouldKnow = isChecked;
            }
        });

        // setChecked fires the listener only when the state actually changes; both flags already
        // start false.
        cb_pay_agreement.setChecked(false);

        btn_pay = findViewById(R.id.btn_pay);
        preventRepeatedClick(btn_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the case where no VIP card has been selected yet.
                if (currentVip == -1) {
                    showToast("至少选中一种需要升级的VIP");
                    return;
                }

                // Relies on the prefix produced by getVipBtnText for a level above the user's.
                if (btn_pay.getText().toString().startsWith("您已经是")) {
                    showToast(btn_pay.getText().toString());
                    return;
                }

                // judgeRight requires both notice flags to be true.
                if (!judgeRight(true)) return;

                // Equal levels mean renewal, so 1 is passed; any other selection is sent as 2. For
                // example, memberLevel 10 with the 20 card selected gives 2.
                int buyOrLeverUp = currentVip != memberLevel ? 2 : 1;
                jumpToPayForVip(buyOrLeverUp,currentVip);
            }
        });
        rl_bottom_pay2 = findViewById(R.id.rl_bottom_pay2);
        tv_price_all = findViewById(R.id.tv_price_all);
        btn_pay2 = findViewById(R.id.btn_pay2);
        // Shared by the AI and album-function tabs. On the function tab the card check comes
        // before the agreement check; on the AI tab the agreement check comes first.
        preventRepeatedClick(btn_pay2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentClickedPosition == 3) {
                    if (!(checkedWatermark || checkedAdv || checkedAnalysis || checkedBrand || checkedlogoBrand)) {
                        showToast("至少选中一项服务");
                        return;
                    }
                }

                if (!judgeRight(true)) return;

                // The AI tab sends aiList; any other tab that reaches this point sends
                // otherFuncList.
                if (currentClickedPosition == 2) {
                    if (checkedAI) {
                        jumpToPayForAi(aiList);
                    } else {
                        showToast("至少选中一项服务");
                    }
                } else {
                    jumpToPayForAi(otherFuncList);
                }
            }
        });
    }

    /**
     * Checks the purchase notice before the VIP agreement, so the toast names the first notice
     * that is still unread.
     */
    private boolean judgeRight(boolean checkAgreement) {
        if (!readPayShouldKnow) {
            showToast("请先查看《购买须知》后再进行付款操作");
            return false;
        }
        if (!readVipShouldKnow) {
            showToast("请先查看《会员服务协议》后再进行付款操作");
            return false;
        }
        return true;
    }

    /**
     * Copies the checked entries into a new list and sends it as a parcelable list extra, along
     * with the album-function type. The filter uses the same type and name rules as
     * resetFunctionTotalList; an entry that matches no rule is passed on unchanged.
     */
    private void jumpToPayForAi(List<GetUserPropertyPriceRequest.BuyItemDTODTO> list) {
        Intent intent = getJumpIntent(PayActivity.class);
        intent.putExtra("type", "AlbumFunction");
        Bundle bundle = new Bundle();
        List<GetUserPropertyPriceRequest.BuyItemDTODTO> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName();
            if (list.get(i).getItemType() == 7 && !checkedWatermark) continue;
            else if (name.contains("广告") && !checkedAdv) continue;
            else if (list.get(i).getItemType() == 9 && !checkedAnalysis) continue;
            else if (list.get(i).getItemType()==10 && !checkedBrand) continue;
            else if (list.get(i).getItemType()==12 && !checkedlogoBrand) continue;
            else newList.add(list.get(i));
        }
        // The cast holds because newList is created as an ArrayList; its elements must be
        // Parcelable for the Bundle to be written.
        bundle.putParcelableArrayList("userProperty", (ArrayList<? extends Parcelable>) newList);
        intent.putExtras(bundle);
        jump(intent);
    }

    /**
     * buyOrLeverUp is 1 for a new storage purchase, with -1 as userStorageId, or 2 for renewing an
     * existing entry, with its id. memberLevel is the default 1 until setUserInfo has run.
     */
    private void jumpToPayForStorage(int buyOrLeverUp,String commodityInfo,int itemType,int userStorageId) {
        Intent intent = getJumpIntent(PayActivity.class);
        intent.putExtra("memberLevel",memberLevel);
        intent.putExtra("commodityInfo", commodityInfo);
        intent.putExtra("type", "storage");
        intent.putExtra("itemType", itemType);
        intent.putExtra("buyOrLeverUp", buyOrLeverUp);
        intent.putExtra("userStorageId", userStorageId);
        jump(intent);

    }

    /**
     * The commodity text follows the level; a level outside 5 to 50 gives an empty text. itemType
     * carries the level value itself.
     */
    private void jumpToPayForVip(int buyOrLeverUp,int vip) {
        Intent intent = getJumpIntent(PayActivity.class);
        String commodityInfo = vip == 5 ? "铜会员*1年" :
                vip == 10 ? "银会员*1年" :
                        vip == 20 ? "金会员*1年" :
                                vip == 30 ? "铂金会员*1年" :
                                        vip == 40 ? "钻石会员*1年" :
                                                vip == 50 ? "皇冠会员*1年" : "";
        intent.putExtra("commodityInfo", commodityInfo);
        intent.putExtra("type", "vip");
        intent.putExtra("itemType", vip);
        intent.putExtra("buyOrLeverUp", buyOrLeverUp);
        jump(intent);
    }

    /**
     * This default is used until setUserInfo runs. The buyOrLeverUp from btn_pay and the storage
     * intent both read it.
     */
    private int memberLevel =1;

    /**
     * Binds the four tab views and the indicator bar that setTopKindUI moves under the selected
     * tab.
     */
    private void initTopKind() {
        tv_vip_level = findViewById(R.id.tv_vip_level);
        tv_storage = findViewById(R.id.tv_storage);
        tv_ai = findViewById(R.id.tv_ai);
        tv_album_func = findViewById(R.id.tv_album_func);
        view_tips = findViewById(R.id.view_tips);
        tv_vip_level.setOnClickListener(new KindClickListener());
        tv_storage.setOnClickListener(new KindClickListener());
        tv_ai.setOnClickListener(new KindClickListener());
        tv_album_func.setOnClickListener(new KindClickListener());
    }

    /**
     * Maps the clicked view to a tab index and a product query key. Any view other than the first
     * three ids maps to the album-function tab.
     */
    private class KindClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String jumpFrom = "";
            int kind = 0;
            TextView target = null;
            if (v.getId() == R.id.tv_vip_level) {
                kind = 0;
                target = tv_vip_level;
                jumpFrom = "vip";
            } else if (v.getId() == R.id.tv_storage) {
                kind = 1;
                jumpFrom = "storage";
                target = tv_storage;
            } else if (v.getId() == R.id.tv_ai) {
                kind = 2;
                jumpFrom = "photoshop";
                target = tv_ai;
            } else {
                kind = 3;
                jumpFrom = "album_function";
                target = tv_album_func;
            }

            // Reselecting the current tab does nothing, which keeps onResume's simulated clicks
            // from querying again.
            if (kind == currentClickedPosition) return;
            currentClickedPosition = kind;
            // Mirrors the selection into buyType, so a later onResume returns to this tab.
            buyType = currentClickedPosition;

            setTopKindUI(target);
            setFunctionPageVis();
            setBottomUI();
            // The VIP tab also requests user info, and the storage tab requests user info plus
            // both storage queries. The AI and album tabs request only their products.
            presenter.queryProductItem(jumpFrom);
            if (currentClickedPosition == 0) {
                presenter.getMyInfo();
            } else if (currentClickedPosition == 1) {
                presenter.getMyInfo();
                presenter.queryMyStorageInfo();
                presenter.queryStorageInfo();
            }
        }
    }

    /**
     * The storage tab hides the whole bottom bar, because storage is bought from the list rows.
     * The VIP tab shows btn_pay; the AI and album tabs show the bar holding btn_pay2 and the
     * total.
     */
    private void setBottomUI() {
        btn_pay.setVisibility(View.GONE);
        rl_bottom_pay2.setVisibility(View.GONE);
        ll_bottom_container.setVisibility(View.VISIBLE);
        if (currentClickedPosition == 0) {
            btn_pay.setVisibility(View.VISIBLE);
        } else if (currentClickedPosition == 1) {
            ll_bottom_container.setVisibility(View.GONE);
        } else if (currentClickedPosition == 2) {
            rl_bottom_pay2.setVisibility(View.VISIBLE);
        } else {
            rl_bottom_pay2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides all four panels, then shows the one for the current tab; any value other than 0, 1 or
     * 2 shows the album panel.
     */
    private void setFunctionPageVis() {
        sl_vip.setVisibility(View.GONE);
        sl_storage.setVisibility(View.GONE);
        sl_ai.setVisibility(View.GONE);
        sl_album_func.setVisibility(View.GONE);
        if (currentClickedPosition == 0) {
            sl_vip.setVisibility(View.VISIBLE);
        } else if (currentClickedPosition == 1) {
            sl_storage.setVisibility(View.VISIBLE);
        } else if (currentClickedPosition == 2) {
            sl_ai.setVisibility(View.VISIBLE);
        } else {
            sl_album_func.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Greys every tab, colours the chosen one blue, and anchors the indicator bar to that tab.
     * setLayoutParams applies the changed constraints.
     */
    private void setTopKindUI(TextView textView) {
        tv_vip_level.setTextColor(getColorInt(R.color.color_999999));
        tv_storage.setTextColor(getColorInt(R.color.color_999999));
        tv_ai.setTextColor(getColorInt(R.color.color_999999));
        tv_album_func.setTextColor(getColorInt(R.color.color_999999));
        textView.setTextColor(getColorInt(R.color.color_007AFF));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view_tips.getLayoutParams();
        layoutParams.endToEnd = textView.getId();
        layoutParams.startToStart = textView.getId();
        layoutParams.topToBottom = textView.getId();
        view_tips.setLayoutParams(layoutParams);
    }

    private class VipClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onClickVip(v.getId());
        }
    }

    /**
     * Toggles the clicked card's selection and its look, then recomputes the total. Counts are not
     * copied here, since resetFunctionTotalList already runs on every count change.
     */
    private class FunctionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Cleared on the first card click, whether the click came from the user or from
            // onResume.
            funType = -1;
            if (v.getId() == R.id.cl_watermark_container) {
                checkedWatermark = !checkedWatermark;
                setLayoutBg(cl_watermark_container, img_watermark_checked, checkedWatermark);
                setIncreaseButtonBg(btn_watermark_increase, checkedWatermark);
            } else if (v.getId() == R.id.cl_adv_container) {
                checkedAdv = !checkedAdv;
                setLayoutBg(cl_adv_container, img_adv_checked, checkedAdv);
                setIncreaseButtonBg(btn_adv_increase, checkedAdv);
            } else if (v.getId() == R.id.cl_analysis_container) {
                checkedAnalysis = !checkedAnalysis;
                setLayoutBg(cl_analysis_container, img_analysis_checked, checkedAnalysis);
                setIncreaseButtonBg(btn_analysis_increase, checkedAnalysis);
            } else if (v.getId() == R.id.cl_brand_container) {
                checkedBrand = !checkedBrand;
                setLayoutBg(cl_brand_container, img_brand_checked, checkedBrand);
                setIncreaseButtonBg(btn_brand_increase, checkedBrand);
            } else if (v.getId() == R.id.cl_logobrand_container) {
                checkedlogoBrand = !checkedlogoBrand;
                setLayoutBg(cl_logobrand_container, img_logobrand_checked, checkedlogoBrand);
                setIncreaseButtonBg(btn_logobrand_increase, checkedlogoBrand);
            }
            resetFunctionTotalPrice();
        }
    }
}
