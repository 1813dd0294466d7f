/*
 * Shows the profile page: nickname and avatar, membership tier with remaining days and expiry,
 * cloud storage usage, a storage warning banner and rows that open settings screens. initView
 * looks up every view and wires the click handlers, and refreshView later fills those same views,
 * so it needs initView to have run first. Each time the fragment becomes visible, getData asks
 * MinePresenter to load the profile and check storage. The presenter answers through refreshView,
 * which updates the user, membership and storage sections from one GetMineInfoResponse, and
 * through showStorageWarning for the banner. Progress display is forwarded to the host
 * MainActivity held in activity.
 */
package com.lanvozo.photo.mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvozo.login.agreement.PrivacyActivity;
import com.lanvozo.moudle_base.bean.GetMineInfoResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.moudle_base.utils.UIUtils;
import com.lanvozo.photo.MainActivity;
import com.lanvozo.photo.R;
import com.lanvozo.photo.base.base_view.BaseActivity;
import com.lanvozo.photo.base.base_view.BaseFragment;
import com.lanvozo.photo.home.customer_service.CustomerServiceActivity;
import com.lanvozo.photo.mine.feedback.FeedbackActivity;
import com.lanvozo.photo.mine.property.PropertyAndCouponActivity;
import com.lanvozo.photo.mine.settings.LanguageSettingsActivity;
import com.lanvozo.photo.mine.settings.SystemSettingsActivity;
import com.lanvozo.photo.mine.storage.StorageDetailsActivity;
import com.lanvozo.photo.mine.user.UserInfoActivity;

/**
 * @desc: 我的页面
 */
public class MineFragment extends BaseFragment implements MineContract.MineView {

    /**
     * Only looked up and adjusted by initTopView, so it stays null on every other device model.
     */
    private ConstraintLayout cl_contianer;
    /**
     * Storage warning banner: hidden in initStorageInfo and then shown or hidden by
     * showStorageWarning from the presenter's storage check.
     */
    private RelativeLayout ll_top_view;
    /**
     * Latest profile, stored by refreshUserInfo; it stays null until the first successful load,
     * and the edit button ignores taps while it is null.
     */
    private GetMineInfoResponse response;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    private TextView tv_nick_name;
    private TextView tv_phone;
    private ImageView img_head_sculpture;
    private ImageView img_edit;
    private ImageView img_custom_service;

    /**
     * 紧凑布局展示免费版会员（非会员也是这种展示），其他等级用另外一种布局
     */
    private ConstraintLayout cl_vip_free_container;
    private TextView tv_save_money;
    private Button btn_open;

    /**
     * Shown for any memberLever other than 0; refreshVip restyles it per tier.
     */
    private ConstraintLayout cl_vip_silver_gold_container;
    private ImageView img_vip_title;
    private TextView tv_residue_date;
    private TextView tv_expire_date;
    private Button btn_renew;
    private TextView tv_storage_details;
    private ProgressBar progress_storage;
    private TextView tv_storage_info;
    private TextView tv_residue_storage;
    private RelativeLayout rl_coupon_container;
    private RelativeLayout rl_privacy_container;
    private RelativeLayout rl_feedback_container;
    private RelativeLayout rl_agreement_container;
    private RelativeLayout rl_setting_container;
    private RelativeLayout rl_language_setting_container;

    /**
     * Created anew in onCreateView, so each view creation gets its own presenter, which initView
     * then attaches to this fragment.
     */
    MinePresenter presenter;
    private MainActivity activity;

    /**
     * Leaves activity null, which makes onCreateView fall back to the host activity; that cast
     * fails if the host is not a MainActivity.
     */
    public MineFragment(){}
    /**
     * This constructor sets activity, and onCreateView takes the host activity when it is still
     * null. The progress calls, intents and ARouter navigation all use it. Passing a BaseActivity
     * that is not a MainActivity throws ClassCastException here.
     */
    public MineFragment(BaseActivity activity) {
        super(activity);
        this.activity=(MainActivity)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new MinePresenter();
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
        // Injects ARouter-annotated fields into the host activity, not into this fragment.
        ARouter.getInstance().inject(activity);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        // Attaching first matters because the presenter's callbacks reach the page through
        // getView().
        presenter.attachView(this);
        initUserInfo();
        initVipInfo();
        initStorageInfo();
        initAppSettings();
        initTopView();
    }

    /**
     * Runs only on devices whose Build.MODEL is exactly TAS-AN00; there it pushes the top
     * container down by the status bar height so content clears the cutout.
     */
    private void initTopView() {
        //TODO  目前发现的只是 特定机型TAS-AN00 需要添加 刘海屏效果
        if(!Build.MODEL.equals("TAS-AN00")){
            return;
        }
        cl_contianer=findViewById(R.id.cl_contianer);
        // Looks the platform dimension up by name; getIdentifier returns 0 when it is absent,
        // which leaves height at 0 and skips the margin change.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height=0;
        if (resourceId > 0) {
            // 根据资源ID获取状态栏高度
            height = activity.getResources().getDimensionPixelSize(resourceId);
        }
        if (height > 0) {
            float topMargin = getResources().getDimension(R.dimen.dp_32) + height;
            ConstraintLayout.LayoutParams topBarParams = (ConstraintLayout.LayoutParams) cl_contianer.getLayoutParams();
            // 设置View的外边距
            topBarParams.setMargins(0, height, 0, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reloads the profile and storage state every time BaseFragment reports the page visible, so
     * returning from an edit or purchase screen shows fresh data.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        getData();
    }

    @Override
    public void showStorageWarning(boolean isShow) {
        // The null check covers a call that arrives before initStorageInfo has found the banner.
        if (ll_top_view !=null){
            if(isShow){
                ll_top_view.setVisibility(View.VISIBLE);
            }else {
                ll_top_view.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Wires the storage section; the banner starts hidden so it appears only once judgeStorage
     * reports a non-zero status.
     */
    private void initStorageInfo() {
        tv_storage_details = findViewById(R.id.tv_storage_details);
        progress_storage = findViewById(R.id.progress_storage);
        tv_storage_info = findViewById(R.id.tv_storage_info);
        tv_residue_storage = findViewById(R.id.tv_residue_storage);
        ll_top_view = findViewById(R.id.ll_top_view);
        ll_top_view.setVisibility(View.GONE);

        preventRepeatedClick(tv_storage_details, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,StorageDetailsActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * All six rows get their own LayoutClickListener instance, and each instance picks its target
     * screen from the clicked view's id.
     */
    private void initAppSettings() {
        rl_coupon_container = findViewById(R.id.rl_coupon_container);
        rl_feedback_container = findViewById(R.id.rl_feedback_container);
        rl_agreement_container = findViewById(R.id.rl_agreement_container);
        rl_setting_container = findViewById(R.id.rl_setting_container);
        rl_language_setting_container = findViewById(R.id.rl_language_setting_container);

        rl_privacy_container = findViewById(R.id.rl_privacy_container);

        preventRepeatedClick(rl_privacy_container,new LayoutClickListener());
        preventRepeatedClick(rl_coupon_container,new LayoutClickListener());
        preventRepeatedClick(rl_feedback_container,new LayoutClickListener());
        preventRepeatedClick(rl_agreement_container,new LayoutClickListener());
        preventRepeatedClick(rl_setting_container,new LayoutClickListener());
        preventRepeatedClick(rl_language_setting_container,new LayoutClickListener());
    }

    /**
     * Both the free layout's open button and the tier layout's renew button lead to the same
     * purchase route with buyType 0.
     */
    private void initVipInfo() {
        cl_vip_free_container = findViewById(R.id.cl_vip_free_container);
        tv_save_money = findViewById(R.id.tv_save_money);
        btn_open = findViewById(R.id.btn_open);

        preventRepeatedClick(btn_open, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds a second guard on top of preventRepeatedClick, dropping the tap when
                // UIUtils.isFastClick(500L) returns true.
                if (UIUtils.isFastClick(500L)) {
                    return;
                }
                // Navigates by ARouter path with the host activity as context rather than by class
                // reference.
                ARouter.getInstance().build("/purchase/PurchaseCenterActivity").withInt("buyType",0).navigation(activity);
            }
        });

        cl_vip_silver_gold_container = findViewById(R.id.cl_vip_silver_gold_container);
        img_vip_title = findViewById(R.id.img_vip_title);
        tv_residue_date = findViewById(R.id.tv_residue_date);
        tv_expire_date = findViewById(R.id.tv_expire_date);
        btn_renew = findViewById(R.id.btn_renew);

        preventRepeatedClick(btn_renew, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(500L)) {
                    return;
                }
                ARouter.getInstance().build("/purchase/PurchaseCenterActivity").withInt("buyType",0).navigation(activity);
            }
        });
    }

    private void initUserInfo() {
        tv_nick_name = findViewById(R.id.tv_nick_name);
        tv_phone = findViewById(R.id.tv_phone);
        img_head_sculpture = findViewById(R.id.img_head_sculpture);
        img_edit = findViewById(R.id.img_edit);
        img_custom_service = findViewById(R.id.img_custom_service);

        // The extras keys city, sex, name, phone, head and cityId are what UserInfoActivity
        // receives; renaming one here breaks that screen's prefill.
        preventRepeatedClick(img_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded profile there is nothing to prefill, so the tap does nothing.
                if (response == null) {
                    return;
                }
                Intent intent = new Intent(activity,UserInfoActivity.class);
                intent.putExtra("city",response.getAddress());
                intent.putExtra("sex",response.getGender());
                intent.putExtra("name",response.getNickname());
                intent.putExtra("phone",response.getPhone());
                intent.putExtra("head",response.getAvatarUrl());
                intent.putExtra("cityId",response.getCityId());
                activity.startActivity(intent);
            }
        });

        preventRepeatedClick(img_custom_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the fragment's current host from getActivity() instead of the stored
                // activity field.
                Intent intent = new Intent(getActivity(), CustomerServiceActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }


    /**
     * Stores data first so the edit button can reuse the same profile, then fills the name, phone
     * and avatar views.
     */
    private void refreshUserInfo(GetMineInfoResponse data) {
        this.response = data;
        String nickName = data.getNickname();
        String phone = data.getPhone();
        String head = data.getAvatarUrl();
        // A null or empty nickname is shown as "游客" (guest).
        if(TextUtils.isEmpty(nickName)){
            nickName="游客";
        }
        tv_nick_name.setText(nickName);
        tv_phone.setText(phone);
        // A null or empty avatar URL shows the bundled default head icon; otherwise the image is
        // loaded as a cropped circle, with that same icon passed for both trailing resource
        // arguments.
        if (TextUtils.isEmpty(head)) {
            img_head_sculpture.setImageResource(R.mipmap.icon_head_sculpture);
        } else {
            ImageLoadHelper.loadCropCircle(activity, head, img_head_sculpture, R.mipmap.icon_head_sculpture, R.mipmap.icon_head_sculpture);
        }
    }

    /**
     * Picks one of two layouts from memberLever, then styles the tier layout and fills the
     * remaining days and expiry date.
     */
    private void refreshVip(GetMineInfoResponse data) {
        int memberLever = data.getMemberLever();
        // Resets both layouts before choosing, so a level change between refreshes never leaves
        // both showing; the free layout is made INVISIBLE, which keeps its space, while the tier
        // layout is GONE.
        cl_vip_free_container.setVisibility(View.INVISIBLE);
        cl_vip_silver_gold_container.setVisibility(View.GONE);
        if (memberLever == 0) {
            cl_vip_free_container.setVisibility(View.VISIBLE);
        } else {
            cl_vip_silver_gold_container.setVisibility(View.VISIBLE);
        }

        // Only levels 5, 10, 20, 30, 40 and 50 are styled; any other non-zero level shows the tier
        // layout with whatever styling it already had. Level 5 uses the copper title but shares
        // the silver background and colours with level 10.
        if(memberLever==5){//青铜
            img_vip_title.setImageResource(R.drawable.icon_vip_copper);
            cl_vip_silver_gold_container.setBackgroundResource(R.drawable.bg_vip_silver);
            btn_renew.setBackgroundResource(R.drawable.bg_radius16_color_84a1df_4d71a9);
            tv_expire_date.setTextColor(getResources().getColor(R.color.color_4d71a9));
            tv_residue_date.setTextColor(getResources().getColor(R.color.color_4d71a9));
        }else if (memberLever == 10) {//白银会员
            img_vip_title.setImageResource(R.drawable.icon_vip_silver);
            cl_vip_silver_gold_container.setBackgroundResource(R.drawable.bg_vip_silver);
            btn_renew.setBackgroundResource(R.drawable.bg_radius16_color_84a1df_4d71a9);
            tv_expire_date.setTextColor(getResources().getColor(R.color.color_4d71a9));
            tv_residue_date.setTextColor(getResources().getColor(R.color.color_4d71a9));
        } else if(memberLever == 20) {//黄金
            img_vip_title.setImageResource(R.drawable.icon_vip_gold);
            cl_vip_silver_gold_container.setBackgroundResource(R.drawable.bg_vip_gold);
            btn_renew.setBackgroundResource(R.drawable.bg_radius16_color_eaa53a_cd7e1f);
            tv_expire_date.setTextColor(getResources().getColor(R.color.color_A05A06));
            tv_residue_date.setTextColor(getResources().getColor(R.color.color_A05A06));
        }else if(memberLever == 30) {//白金
            img_vip_title.setImageResource(R.drawable.icon_vip_platinum);
            cl_vip_silver_gold_container.setBackgroundResource(R.drawable.bg_vip_platinum);
            btn_renew.setBackgroundResource(R.drawable.bg_radius16_color_54c0cf_008293);
            tv_expire_date.setTextColor(getResources().getColor(R.color.color_008293));
            tv_residue_date.setTextColor(getResources().getColor(R.color.color_008293));
        }else if (memberLever == 40) {//钻石
            img_vip_title.setImageResource(R.drawable.icon_vip_diamond);
            cl_vip_silver_gold_container.setBackgroundResource(R.drawable.bg_vip_diamond);
            btn_renew.setBackgroundResource(R.drawable.bg_radius16_color_66a8f0_007aff);
            tv_expire_date.setTextColor(getResources().getColor(R.color.color_007aff));
            tv_residue_date.setTextColor(getResources().getColor(R.color.color_007aff));
        }else if (memberLever == 50) {//皇冠
            img_vip_title.setImageResource(R.drawable.icon_vip_crown);
            cl_vip_silver_gold_container.setBackgroundResource(R.drawable.bg_vip_crown);
            btn_renew.setBackgroundResource(R.drawable.bg_radius16_color_9e7ed6_6230b9);
            tv_expire_date.setTextColor(getResources().getColor(R.color.color_6230b9));
            tv_residue_date.setTextColor(getResources().getColor(R.color.color_6230b9));
        }

        // Negative day counts are clamped, so -3 from the server shows as "剩余0天".
        int vipDays = data.getVipDays();
        if (vipDays < 0) {
            vipDays = 0;
        }
        tv_residue_date.setText("剩余" + vipDays + "天");

        // The expiry value is parsed as a long and formatted by DateUtil with the given pattern;
        // when it is null or empty the previous text is left in place.
        if (!TextUtils.isEmpty(data.getMemberExpireDate())) {
            String expireDate = DateUtil.getDateWithPattern(Long.valueOf(data.getMemberExpireDate()),"yyyy-MM-dd HH:mm:ss");
            tv_expire_date.setText(expireDate);
        }
    }

    /**
     * The labels show the server's strings unchanged, while the progress bar uses values converted
     * to KB. For example, used "512MB" and total "2GB" give 524288 and 2097152 KB, a ratio of 0.25
     * and progress 25.
     */
    private void refreshStorage(GetMineInfoResponse data) {
        String residueSize = data.getRemainStorage();
        String totalSize = data.getTotalStorageSpace();
        String useStorage = data.getUsedStorageSpace();
        tv_storage_info.setText(useStorage + "/" + totalSize);
        tv_residue_storage.setText("剩余 " + residueSize);

        double totalSizeLong = stringStorage2Long(totalSize);
        double useSizeLong = stringStorage2Long(useStorage);
        // When both strings fail to parse, both values are 0 and 0.0/0.0 is NaN, which the int
        // cast turns into 0.
        int progress = (int) ((useSizeLong / totalSizeLong) * 100);
        progress_storage.setProgress(progress);
    }


    /**
     * 把带单位的存储大小换算为以KB为单位的数值
     */
    private double stringStorage2Long(String sizeStr) {
        try {
            String unit;
            // The unit is chosen by the first match in the order KB, MB, GB, TB using contains; a
            // string with none of them gives 0.
            if (sizeStr.contains("KB")) {
                unit = "KB";
            } else if (sizeStr.contains("MB")) {
                unit = "MB";
            } else if (sizeStr.contains("GB")) {
                unit = "GB";
            } else if (sizeStr.contains("TB")) {
                unit = "TB";
            } else {
                return 0;
            }
            // Drops the last two characters, so the unit must be the suffix: "1.5GB" parses as
            // 1.5.
            double sizeDouble = Double.valueOf(sizeStr.substring(0, sizeStr.length() - 2));
            // Falls through from the matched unit down to KB, multiplying by 1024 once per step:
            // "1.5GB" becomes 1.5 × 1024 × 1024 = 1572864 KB.
            switch (unit) {
                case "TB":
                    sizeDouble *= 1024;//不写break，级联往下执行
                case "GB":
                    sizeDouble *= 1024;
                case "MB":
                    sizeDouble *= 1024;
                case "KB":
                    return sizeDouble;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }





    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Does nothing until onCreateView has created the presenter. The profile load and the storage
     * check are separate asynchronous requests and may complete in either order.
     */
    private void getData() {
        if (presenter != null) {
            presenter.getData();
            presenter.judgeStorage();
        }
    }

    /**
     * Every progress overload ends here and shows the host activity's progress UI.
     */
    @Override
    public void showProgress() {
        activity.showProgress();
    }

    /**
     * Chains through showProgressDelay and showProgress(msg, delaySeconds) to the plain
     * showProgress, so the message and delay arguments are ignored.
     */
    @Override
    public void showLoadingDialogSpec(String msg, int flag) {
        showProgressDelay(msg, flag);
    }

    @Override
    public void showProgress(String msg) {
        showProgress();
    }

    @Override
    public void showProgressDelay(String msg, int delaySeconds) {
        showProgress(msg, delaySeconds);
    }


    @Override
    public void showProgress(String msg, int delaySeconds) {
        showProgress();
    }

    @Override
    public void dismissProgress() {
        activity.dismissProgress();
    }

    /**
     * refreshUserInfo runs first, so response is stored even if a later section fails.
     */
    @Override
    public void refreshView(GetMineInfoResponse response) {
        refreshUserInfo(response);
        refreshVip(response);
        refreshStorage(response);
    }

    @Override
    public void showNetError(String error) {
        super.showNetError(error);
    }

    /**
     * Left empty because loading happens in onVisible through getData.
     */
    @Override
    public void initData() {
    }



    /**
     * Shared by the six setting rows; an id it does not handle leaves intent null and starts
     * nothing.
     */
    class LayoutClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            Intent intent=null;
            switch (v.getId()) {
                case R.id.rl_coupon_container: // 资产与优惠券中心
                    intent = new Intent(getActivity(), PropertyAndCouponActivity.class);
                    break;
                case R.id.rl_privacy_container: // 隐私政策
                    intent = new Intent(getActivity(), PrivacyActivity.class);
                    break;
                case R.id.rl_feedback_container: // 反馈
                    intent = new Intent(getActivity(), FeedbackActivity.class);
                    break;
                case R.id.rl_agreement_container: // 用户协议
                    // Opens the login module's AgreementActivity, not the empty class of the same
                    // name in this package.
                    intent = new Intent(getActivity(), com.lanvozo.login.agreement.AgreementActivity.class);
                    break;
                case R.id.rl_setting_container: // 系统设置
                    intent = new Intent(getActivity(), SystemSettingsActivity.class);
                    break;
                case R.id.rl_language_setting_container: // 语言设置
                    intent = new Intent(getActivity(), LanguageSettingsActivity.class);
                    break;
            }
            if(intent!=null){
                getActivity().startActivity(intent);
            }
        }
    }

}
