/*
 * Shows and edits an album's browse settings: language, browse layout, photo order, whether the
 * view count is shown, and the manual and hourly view-count additions. On the first resume it asks
 * the presenter for the current settings. getSettingSuccess then paints every option and text
 * field from the response and records which option view is selected. A tap on an option sends a
 * change through the presenter without touching the UI; the screen is repainted when
 * setSettingSuccess reloads the settings. The view-count switch flips its local flag only after
 * the server confirms, and the album code read in initIntent keys every request.
 */
package com.selrelia.vphoto.activity.setting.browse;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetBrowseSettingResponse;
import com.selrelia.vphoto.R;

public class BrowseSettingActivity extends NewBaseMvpActivity<BrowseSettingContract.BrowseSettingView,
        BrowseSettingModeImpl, BrowseSettingPresenter> implements BrowseSettingContract.BrowseSettingView {
    /**
     * Ids of the option views shown as selected in each of the three groups. They start at -1, are
     * set to the first option by the init methods, and then follow each loaded response, which
     * lets the click listeners ignore taps on the selected option.
     */
    private int currentLanguageId = -1;
    private int currentTypeId = -1;
    private int currentSortId = -1;
    private TextView tv_cn;
    private TextView tv_traditional_cn;
    private TextView tv_en;
    private TextView tv_browse_type_nine;
    private TextView tv_browse_type_flow;
    private TextView tv_browse_type_timeline;
    private TextView tv_sort_down;
    private TextView tv_sort_up;
    private TextView tv_browse_show_switch;
    /**
     * Mirrors the server's view-count visibility flag; it is replaced on each load and flipped in
     * setBrowseShowSuccess, never on the tap itself.
     */
    private boolean browseShowOpen = true;
    private TextView tv_browse_real;
    private EditText et_browse_append;
    private EditText et_add_count_per_hour;
    private EditText et_add_to_stop_count;
    private Button btn_save;
    /**
     * Guards onResume so the settings are fetched once per activity instance, not every time the
     * screen comes back to the front.
     */
    private boolean firstIn = true;
    private String albumCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browse_setting;
    }

    @Override
    protected BrowseSettingPresenter createPresenter() {
        return new BrowseSettingPresenter();
    }

    @Override
    public void showNetError(String result) {
        super.showNetError(result);
    }

    @Override
    public void getSettingSuccess(GetBrowseSettingResponse response) {
        // Server code 1 maps to simplified Chinese, 2 to traditional Chinese, and any other value
        // to English, so an unknown code checks the last option rather than none.
        int languageSettings = response.getLanguageSettings();
        TextView checkedTextView;
        if (languageSettings == 1) {
            checkedTextView = tv_cn;
        } else if (languageSettings == 2) {
            checkedTextView = tv_traditional_cn;
        } else {
            checkedTextView = tv_en;
        }
        // All three are cleared before the chosen one is checked, so only one circle appears
        // checked even after an earlier load.
        resetCheckedBoxUI(tv_cn, false);    // 简体中文
        resetCheckedBoxUI(tv_traditional_cn, false);   // 繁体中文
        resetCheckedBoxUI(tv_en, false);    // 英文
        resetCheckedBoxUI(checkedTextView, true);
        // Recording the view id here is what lets LanguageClickListener treat the loaded option as
        // a no-op.
        currentLanguageId = checkedTextView.getId();

        // 照片浏览方式
        int photoBrowsing = response.getPhotoBrowsing();
        TextView checkedTypeView;
        // Same pattern: 1 is the nine-grid layout, 2 the flow layout, and anything else the
        // timeline.
        if (photoBrowsing == 1) {
            checkedTypeView = tv_browse_type_nine;
        } else if (photoBrowsing == 2) {
            checkedTypeView = tv_browse_type_flow;
        } else {
            checkedTypeView = tv_browse_type_timeline;
        }
        resetCheckedBoxUI(tv_browse_type_nine, false);
        resetCheckedBoxUI(tv_browse_type_flow, false);
        resetCheckedBoxUI(tv_browse_type_timeline, false);
        resetCheckedBoxUI(checkedTypeView, true);
        currentTypeId = checkedTypeView.getId();

        // 照片排序
        int photoSort = response.getPhotoSort();
        TextView checkedSortView;
        // 1 selects descending order; every other value selects ascending.
        if (photoSort == 1) {
            checkedSortView = tv_sort_down;
        } else {
            checkedSortView = tv_sort_up;
        }
        resetCheckedBoxUI(tv_sort_down, false);
        resetCheckedBoxUI(tv_sort_up, false);
        resetCheckedBoxUI(checkedSortView, true);
        currentSortId = checkedSortView.getId();

        // 浏览数及显示
        browseShowOpen = response.isViewsType();
        resetBrowseCountShowSwitchUI();
        // 实际浏览数
        int esNum = response.getEsNum();
        // Numbers are written as decimal text. The EditText fields below run their text watchers
        // on these setText calls, so a loaded value above 999999999 is clamped there.
        tv_browse_real.setText(esNum + "");
        // 手动添浏览数
        int viewsAppend = response.getViewsAppend();
        et_browse_append.setText(viewsAppend + "");
        // 每小时添加浏览量
        int hourAppend = response.getHourAppend();
        et_add_count_per_hour.setText(hourAppend + "");
        // 增加到停止量
        int endAppend = response.getEndAppend();
        et_add_to_stop_count.setText(endAppend + "");
    }

    @Override
    public void setRegularIncreaseSuccess() {
    }

    @Override
    public void setSettingSuccess() {
        Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
        // Reloading after a successful option change is what moves the checked circle and the
        // current id, so the screen shows the server's state rather than the tapped one.
        presenter.getSetting(albumCode);
    }

    @Override
    public void setBrowseShowSuccess() {
        Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
        // The request sent the negation of browseShowOpen, so flipping the flag here matches what
        // the server accepted.
        browseShowOpen = !browseShowOpen;
        resetBrowseCountShowSwitchUI();
    }

    @Override
    public void setBrowseAppendSuccess() {
        showToast("保存成功");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstIn) {
            firstIn = false;
            presenter.getSetting(albumCode);
        }
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        // Key for every presenter call made from this screen.
        albumCode = getIntentStringExtra("albumCode");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "浏览设置", getColorInt(R.color.color_333333));
    }

    @Override
    protected void initView() {
        super.initView();
        initLanguageSetting();
        initBrowseTypeSetting();
        initBrowseSortSetting();
        initBrowseCount();
        initBrowseAddCount();
        initButtonSave();
    }

    private void initButtonSave() {
        btn_save = findViewById(R.id.btn_save);
        preventRepeatedClick(btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text watchers turn an empty field into "0", so parsing sees a number. The
                // append count is sent before the hourly/stop check below and goes out either way.
                // For example, hour 50 with stop 20 sends only the append and shows a warning,
                // while hour 20 with stop 50 sends both requests.
                long browseAppendCount = Long.parseLong(et_browse_append.getText().toString());
                presenter.setBrowseAppend(albumCode, browseAppendCount);
                long stopCount = Long.parseLong(et_add_to_stop_count.getText().toString());
                long hourCount = Long.parseLong(et_add_count_per_hour.getText().toString());
                // Equal values pass; only an hourly amount strictly larger than the stop amount
                // blocks the regular-increase request.
                if (hourCount > stopCount) {
                    showToast("每小时增加不能大于增加到多少停止");
                    return;
                }
                presenter.setRegularIncrease(albumCode, stopCount, hourCount);
            }
        });
    }

    private void initBrowseAddCount() {
        et_add_count_per_hour = findViewById(R.id.et_add_count_per_hour);
        et_add_to_stop_count = findViewById(R.id.et_add_to_stop_count);
        et_add_count_per_hour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText inside onTextChanged re-enters this watcher. The second pass
                // sees "0", which is non-empty and under the cap, so the re-entry stops after one
                // level.
                if (TextUtils.isEmpty(s.toString())) {
                    et_add_count_per_hour.setText("0");
                    return;
                }
                long input = Long.parseLong(s.toString());
                // Values above 999999999 are replaced by the cap, so typing 1234567890 leaves
                // 999999999. The re-entered call then finds the value not above the cap and does
                // nothing.
                if (input > 999999999) {
                    showToast("每小时增加最大为999999999");
                    et_add_count_per_hour.setText("999999999");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_add_to_stop_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same empty-to-zero and cap rule as the hourly field, which keeps the save
                // handler's parse working.
                if (TextUtils.isEmpty(s.toString())) {
                    et_add_to_stop_count.setText("0");
                    return;
                }
                long stopCount = Long.parseLong(s.toString());
                if (stopCount > 999999999) {
                    showToast("增加上限最大为999999999");
                    et_add_to_stop_count.setText("999999999");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initBrowseCount() {
        tv_browse_show_switch = findViewById(R.id.tv_browse_show_switch);
        tv_browse_real = findViewById(R.id.tv_browse_real);
        et_browse_append = findViewById(R.id.ev_browse_append);
        et_browse_append.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same empty-to-zero and cap rule for the manual append field.
                if (TextUtils.isEmpty(s.toString())) {
                    et_browse_append.setText("0");
                    return;
                }
                long browseAppend = Long.parseLong(s.toString());
                if (browseAppend > 999999999) {
                    showToast("浏览量最大为999999999");
                    et_browse_append.setText("999999999");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_browse_show_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the desired new state. browseShowOpen and the switch
                // background change only in setBrowseShowSuccess, so a failed request leaves the
                // switch as it was.
                boolean target = !browseShowOpen;
                presenter.setBrowseShow(albumCode, target);
            }
        });
    }

    /**
     * Picks the open or closed background from browseShowOpen; called after each load and each
     * confirmed toggle.
     */
    private void resetBrowseCountShowSwitchUI() {
        if (browseShowOpen) {
            tv_browse_show_switch.setBackground(getDrawableResource(R.drawable.bg_switch_button_open));
        } else {
            tv_browse_show_switch.setBackground(getDrawableResource(R.drawable.bg_switch_button_close));
        }
    }

    private void initBrowseSortSetting() {
        tv_sort_down = findViewById(R.id.tv_sort_down);
        tv_sort_up = findViewById(R.id.tv_sort_up);
        // Each view gets its own listener instance. The listeners hold no state and read the
        // shared current-id fields.
        tv_sort_down.setOnClickListener(new SortClickListener());
        tv_sort_up.setOnClickListener(new SortClickListener());
        // Default selection until the first load replaces it with the server's value.
        currentSortId = R.id.tv_sort_down;
    }

    private class SortClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Tapping the option the server last confirmed does nothing. The id follows the
            // loaded setting, so a tap whose request failed can be sent again.
            if (v.getId() == currentSortId) {
                return;
            }
            int sortType;
            // Sort uses setting type 3: down sends value 1 and up sends 2, matching how
            // getSettingSuccess decodes the order.
            if (v.getId() == R.id.tv_sort_down) {
                sortType = 1;
            } else {
                sortType = 2;
            }
            presenter.setBrowseSetting(albumCode, 3, sortType);
        }
    }

    private void initBrowseTypeSetting() {
        tv_browse_type_nine = findViewById(R.id.tv_browse_type_nine);      // 九拼图
        tv_browse_type_flow = findViewById(R.id.tv_browse_type_flow);       // 流式
        tv_browse_type_timeline = findViewById(R.id.tv_browse_type_timeline);   // 时间轴
        tv_browse_type_nine.setOnClickListener(new BrowseTypeClickListener());
        tv_browse_type_flow.setOnClickListener(new BrowseTypeClickListener());
        tv_browse_type_timeline.setOnClickListener(new BrowseTypeClickListener());
        currentTypeId = R.id.tv_browse_type_nine;
    }

    private class BrowseTypeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A repeat tap on the layout already loaded sends nothing.
            if (v.getId() == currentTypeId) {
                return;
            }
            int browseType;
            // Layout uses setting type 2, so tapping the flow option sends
            // setBrowseSetting(albumCode, 2, 2), the same code getSettingSuccess reads back as
            // flow.
            if (v.getId() == R.id.tv_browse_type_nine) {
                browseType = 1;
            } else if (v.getId() == R.id.tv_browse_type_flow) {
                browseType = 2;
            } else {
                browseType = 3;
            }
            presenter.setBrowseSetting(albumCode, 2, browseType);
        }
    }

    private void initLanguageSetting() {
        tv_cn = findViewById(R.id.tv_cn);   // 简体中文
        tv_traditional_cn = findViewById(R.id.tv_traditional_cn);   // 繁体中文
        tv_en = findViewById(R.id.tv_en);   // 英文
        tv_cn.setOnClickListener(new LanguageClickListener());
        tv_traditional_cn.setOnClickListener(new LanguageClickListener());
        tv_en.setOnClickListener(new LanguageClickListener());
        currentLanguageId = R.id.tv_cn;
    }

    private class LanguageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == currentLanguageId) {
                return;
            }
            int languageType;
            // Language uses setting type 1, with values 1, 2 and 3 for the three options in the
            // order getSettingSuccess decodes them.
            if (v.getId() == R.id.tv_cn) {
                languageType = 1;
            } else if (v.getId() == R.id.tv_traditional_cn) {
                languageType = 2;
            } else {
                languageType = 3;
            }
            presenter.setBrowseSetting(albumCode, 1, languageType);
        }
    }

    /**
     * Only the start-side compound drawable is set; the other three sides are cleared to null on
     * every call.
     */
    private void resetCheckedBoxUI(TextView textView, boolean checked) {
        if (checked) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawableResource(R.mipmap.icon_circle_checked), null, null, null);
        } else {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawableResource(R.mipmap.icon_circle_unchecked), null, null, null);
        }
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
