/*
 * Lets the user choose an album's picture-quality mode (default, custom quality and resolution, or
 * original) and stores it through the presenter. Each start loads the album's stored setting, and
 * getQualitySuccess puts it into the radio group with firstIn raised, so the check listener shows
 * it without sending anything. A user's tap on a mode sends that mode at once. The save button
 * sends it again, and for the custom mode it first checks the typed quality (0 to 100) and
 * resolution (1000 to 6000). Each successful save triggers a fresh load, so the screen shows the
 * values the server returned.
 */
package com.selrelia.vphoto.activity.setting.picquality;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetPicQualityResponse;
import com.selrelia.vphoto.R;

/**
 * The activity is itself the MVP view handed to the presenter made by createPresenter, so
 * presenter results come back through the view methods below.
 */
public class PicQualityActivity extends NewBaseMvpActivity<PicQualityContract.PicQualityView, PicQualityModeImpl, PicQualityPresenter> implements PicQualityContract.PicQualityView {

    private ConstraintLayout cl_pic_quality_root;
    private EditText tv_pic_articulation, tv_resolution_ratio;
    private RadioButton rbDefault;
    private RadioGroup rg_pic_quality_spec;
    private Button save;
    /**
     * Key listeners taken from the two fields at set-up, so typing can be switched off by clearing
     * a field's listener and switched on again by restoring these.
     */
    private KeyListener articulationListener, resolutionListener;
    /**
     * Working values of the two fields, kept as strings; the text watchers keep them in step with
     * what is shown, and in the original mode they hold display text instead of numbers.
     */
    private String articulation = "85", resolutionRatio = "1920";
    // 0,默认，1自定义，2原分辨率
    private int currentQuality = 0;
    /**
     * True while the radio group is checked by code (set-up or a load), so the check listener
     * neither resets the values nor sends a request.
     */
    private boolean firstIn = true;
    /**
     * Album whose setting is read and written; every load and save passes it to the presenter.
     */
    private String albumCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_quality;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the stored setting on every start, so coming back to the screen shows the
        // server's values rather than unsaved typing.
        presenter.getData(albumCode);
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        albumCode = getIntentStringExtra("albumCode");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "图像质量", getColorInt(R.color.color_333333));
    }

    @Override
    protected void initView() {
        // The text fields must be set up before the radio group, because the group's first check
        // writes into them and restores their saved key listeners.
        super.initView();
        // 初始化各类文本
        initQualityTextView();
        // 初始化质量设置单选按钮组
        initQualityRadioGroup();
        // 初始化保存按钮
        initSaveButton();
        // 初始化根布局
        initRoot();
    }

    /*
     *
     * 推荐提示图标
     *
     * */
    private void addTipsViewToDefaultView() {
        ImageView iconTipsRecommend = new ImageView(getActivityContext());
        iconTipsRecommend.setImageResource(R.drawable.icon_tips_recommend);
        ConstraintLayout.LayoutParams ivtipsLayout = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置位置
        ivtipsLayout.startToStart = cl_pic_quality_root.getId();
        ivtipsLayout.topToTop = cl_pic_quality_root.getId();
        // Places the icon from the root's top-start corner using the dp_40 and dp_100 margins and
        // a fixed dp_23 by dp_13 size; cl_pic_quality_root must already have been found by
        // initRoot.
        ivtipsLayout.topMargin = (int) getResources().getDimension(R.dimen.dp_40);
        ivtipsLayout.leftMargin = (int) getResources().getDimension(R.dimen.dp_100);
        // 设置宽高
        ivtipsLayout.width = (int) getResources().getDimension(R.dimen.dp_23);
        ivtipsLayout.height = (int) getResources().getDimension(R.dimen.dp_13);
        iconTipsRecommend.setLayoutParams(ivtipsLayout);

        cl_pic_quality_root.addView(iconTipsRecommend);
    }

    /*
     *
     * 根布局初始化
     *
     * */
    private void initRoot() {
        cl_pic_quality_root = findViewById(R.id.cl_pic_quality_root);
    }

    /*
     *
     * 清晰度设置文本初始化
     *
     * */
    private void initQualityTextView() {
        tv_pic_articulation = findViewById(R.id.tv_pic_articulation);
        tv_pic_articulation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                articulation = s.toString();

                // Clearing the field puts "0" back; that setText re-enters this watcher with "0",
                // so neither the field nor articulation stays empty, and the cursor is moved to
                // the end so typing continues after the zero.
                if (TextUtils.isEmpty(articulation)) {
                    tv_pic_articulation.setText("0");
                    tv_pic_articulation.setSelection(tv_pic_articulation.getText().length());
                    articulation = "0";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        tv_resolution_ratio = findViewById(R.id.tv_resolution_ratio);
        tv_resolution_ratio.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                resolutionRatio = s.toString();


                // Same rule as the quality field: an empty resolution becomes "0" at once, and the
                // range check only happens on save.
                if (TextUtils.isEmpty(resolutionRatio)) {
                    tv_resolution_ratio.setText("0");
                    tv_resolution_ratio.setSelection(tv_resolution_ratio.getText().length());
                    resolutionRatio = "0";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Taken after the watchers are attached and before any mode makes the fields read-only, so
        // these are the fields' own editing listeners.
        resolutionListener = tv_resolution_ratio.getKeyListener();
        articulationListener = tv_pic_articulation.getKeyListener();
    }

    /*
     *
     * 初始化保存按钮
     *
     * */
    private void initSaveButton() {
        save = findViewById(R.id.btn_save_pic_quality);
        preventRepeatedClick(save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveQualitySetting();
            }
        });
    }

    private void setQualitySetting() {
        // Sends only the mode number through the plain set call, whatever the mode; typed numbers
        // go out only through the save button.
        presenter.setQualityDefault(albumCode, currentQuality);
    }

    /*
     *
     * 保存质量设置，先判断是否是自定义
     *
     * */
    private void saveQualitySetting() {
        // Default (0) and original (2) send only the mode; custom (1) sends the typed numbers, and
        // only after judgeQuality accepts them. E.g. quality "120": judgeQuality shows the limit,
        // writes "100" into the field and returns false, so nothing is sent until the user saves
        // again.
        if (currentQuality == 0 || currentQuality == 2) {
            presenter.setQualityDefault(albumCode, currentQuality);
        } else {
            if (judgeQuality()) {
                presenter.setCustomQuality(albumCode, Integer.parseInt(articulation), currentQuality, Integer.parseInt(resolutionRatio));
            }
        }
    }

    /*
     *
     * 判断当前的清晰度与分辨率的合理性
     *
     * */
    private boolean judgeQuality() {
        /* 判断清晰度 */
        if (TextUtils.isEmpty(articulation)) {
            showToast("清晰度不能为空");
            tv_pic_articulation.setText("0");
            //  获取焦点
            tv_pic_articulation.requestFocus();
            return false;
        }

        // The checks run in order and stop at the first failure: quality first, then resolution.
        // Each failure shows a message, writes the nearest limit into the field and focuses it.
        long articulationInt = Long.parseLong(articulation);
        if (articulationInt > 100) {
            showToast("最大不超过100");
            tv_pic_articulation.setText("100");
            //  获取焦点
            tv_pic_articulation.requestFocus();
            return false;
        }

        if (articulationInt < 0) {
            showToast("最小不低于0");
            tv_pic_articulation.setText("0");
            //  获取焦点
            tv_pic_articulation.requestFocus();
            return false;
        }

        /* 判断分辨率 */
        if (TextUtils.isEmpty(resolutionRatio)) {
            // An empty resolution is refilled with the lower limit 1000.
            tv_resolution_ratio.setText("1000");
            showToast("分辨率不能为空");

            //  获取焦点
            tv_resolution_ratio.requestFocus();
            return false;
        }

        // E.g. resolution "800" fails the lower check: the field shows "1000", focus moves there
        // and save is refused.
        long resolutionRatioInt = Long.parseLong(resolutionRatio);
        if (resolutionRatioInt > 6000) {
            showToast("最大不超过6000");
            tv_resolution_ratio.setText("6000");
            //  获取焦点
            tv_resolution_ratio.requestFocus();
            return false;
        }

        if (resolutionRatioInt < 1000) {
            showToast("最小不低于1000");
            tv_resolution_ratio.setText("1000");
            //  获取焦点
            tv_resolution_ratio.requestFocus();
            return false;
        }

        return true;
    }

    /*
     *
     * 初始化图像质量单选按钮组
     *
     * */
    private void initQualityRadioGroup() {
        rg_pic_quality_spec = findViewById(R.id.rg_pic_quality_spec);
        rg_pic_quality_spec.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Highlights the checked button before anything else, on loads and on user taps
                // alike.
                initQualityRadioButtonTextColor(checkedId);

                // A user's switch drops anything typed and starts from 85 and 1920. A load
                // (firstIn) keeps the saved values; its check() also passes through the
                // previously checked mode.
                if (!firstIn) {
                    articulation = "85";
                    resolutionRatio = "1920";
                }
                // Ids map to currentQuality 1, 0 and 2. Only custom makes the fields editable, and
                // original replaces both values with display text.
                if (checkedId == R.id.rb_pic_quality_custom) {     // 自定义
                    setEditable(true);
                    currentQuality = 1;
                } else if (checkedId == R.id.rb_pic_quality_default) { // 默认
                    setEditable(false);
                    currentQuality = 0;
                } else if (checkedId == R.id.rb_pic_quality_none) {    // 原分辨率
                    articulation = "原分辨率";
                    resolutionRatio = "原清晰度";
                    setEditable(false);
                    currentQuality = 2;
                }

                // Writes the chosen values into the fields; through the text watchers this also
                // re-syncs articulation and resolutionRatio.
                setQualityText();
                // Only a user's choice is sent; the checks made while loading (firstIn) are not.
                if (!firstIn) setQualitySetting();
            }
        });

        // The listener is attached before this call, so a state change here takes the same path as
        // a user tap, except that nothing is sent (firstIn).
        rbDefault = findViewById(R.id.rb_pic_quality_default);
        rbDefault.setChecked(true);
        // setChecked does not call the listener when the default button is already checked in the
        // layout, so firstIn is lowered here and the fields are made read-only directly rather
        // than by the listener.
        firstIn = false;
        setEditable(false);
    }

    /*
     *
     * 是否可编辑
     *
     * */
    private void setEditable(boolean b) {
        // 设置光标是否可见（隐藏分辨率数值的光标）
        tv_pic_articulation.setCursorVisible(b);
        tv_resolution_ratio.setCursorVisible(b);

        // Editable means focus on the quality field, both saved key listeners restored and a
        // shaded background; otherwise the listeners are cleared and the background is white.
        if (b) {
            tv_pic_articulation.requestFocus();
            setEditable(tv_pic_articulation, articulationListener);
            setEditable(tv_resolution_ratio, resolutionListener);
            tv_pic_articulation.setBackground(getResources().getDrawable(R.drawable.bg_radius4_color_f8f8f9));
            tv_resolution_ratio.setBackground(getResources().getDrawable(R.drawable.bg_radius4_color_f8f8f9));
        } else {
            setReadOnly();
            tv_pic_articulation.setBackground(getResources().getDrawable(R.drawable.bg_color_white));
            tv_resolution_ratio.setBackground(getResources().getDrawable(R.drawable.bg_color_white));
        }
    }

    /*
     *
     * 输入框设为不可编辑
     *
     * */
    public void setReadOnly() {
        // Hides the keyboard for the window; with a null key listener the field takes no typed
        // input, though code can still set its text.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        tv_pic_articulation.setKeyListener(null);
        tv_resolution_ratio.setKeyListener(null);
    }

    /*
     *
     * 输入框设为可编辑
     *
     * */
    public void setEditable(EditText view, KeyListener listener) {
        // Pans the window instead of resizing it when the keyboard opens, then asks for the
        // keyboard on this field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, 0);
        inputManager.showSoftInput(view, 0);
        view.setKeyListener(listener);
        view.setTextIsSelectable(false);
        // Each tap asks for the keyboard again, so it reopens after being closed while the field
        // keeps focus.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputManager.showSoftInput(view, 0);
            }
        });
        // Puts the cursor after the existing text so typing appends to it.
        view.setSelection(view.getText().length());
    }

    private void setQualityText() {
        tv_pic_articulation.setText(articulation);
        tv_resolution_ratio.setText(resolutionRatio);
    }

    /*
     *
     * 切换时更改字符样式
     *
     * */
    private void initQualityRadioButtonTextColor(int checkedId) {
        RadioButton qualityCustom = findViewById(R.id.rb_pic_quality_custom);
        RadioButton qualityDefault = findViewById(R.id.rb_pic_quality_default);
        RadioButton qualityNone = findViewById(R.id.rb_pic_quality_none);

        // All three buttons are reset to the dark colour first, so only the newly checked one ends
        // up white.
        qualityCustom.setTextColor(getResources().getColor(R.color.color_333333));
        qualityDefault.setTextColor(getResources().getColor(R.color.color_333333));
        qualityNone.setTextColor(getResources().getColor(R.color.color_333333));

        RadioButton qualityCurrent = findViewById(checkedId);
        qualityCurrent.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected PicQualityPresenter createPresenter() {
        return new PicQualityPresenter();
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public void showNetError(String error) {
        super.showNetError(error);
    }

    @Override
    public void getQualitySuccess(GetPicQualityResponse response) {
        int photoQuality = response.getPhotoQuality();
        articulation = String.valueOf(response.getDefinition());
        resolutionRatio = String.valueOf(response.getResolvingPower());

        int qualityId = R.id.rb_pic_quality_default;
        // photoQuality 0 selects default and 1 custom; any other value selects original, whose
        // fields show display text instead of the returned numbers.
        if (photoQuality == 0) {
            qualityId = R.id.rb_pic_quality_default;
        } else if (photoQuality == 1) {
            qualityId = R.id.rb_pic_quality_custom;
        } else {
            qualityId = R.id.rb_pic_quality_none;
            articulation = "原分辨率";
            resolutionRatio = "原清晰度";
        }
        // firstIn is raised so the listener keeps the loaded values and sends nothing.
        // setQualityText follows because RadioGroup.check does nothing when that id is already
        // checked, and the fields would otherwise keep their old text.
        firstIn = true;
        rg_pic_quality_spec.check(qualityId);
        firstIn = false;
        setQualityText();
    }

    @Override
    public void setQualitySuccess() {
        showToast("设置成功");
        // Reloads after each successful save so the screen shows the stored values; that load's
        // check runs with firstIn raised and sends nothing again.
        presenter.getData(albumCode);
    }
}
