/*
 * Lets the user view and edit an album's basic information: name, subtitle, city, address details,
 * start and end dates and an introduction. initIntent copies the values passed in the launching
 * Intent into the fields declared at the end of the class, and initView then builds each section
 * from them, using defaults when a value is empty. On save, the widgets are read back and the
 * dates are converted from the "yyyy.MM.dd" display pattern to "yyyy-MM-dd HH:mm:ss". The values
 * go to the presenter in two calls, the first building the request and the second sending it. The
 * presenter reports back through setAlbumSuccess or showNetError. The city comes from a separate
 * chooser screen opened through ARouter and is returned through onActivityResult.
 */
package com.selrelia.vphoto.activity.setting.foundation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.TimePickerView;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.moudle_base.utils.ToastUtil;
import com.selrelia.vphoto.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 相册基础信息界面
 */
public class FoundationSettingActivity extends NewBaseMvpActivity<FoundationSettingContract.FoundationSettingView, FoundationSettingModeImpl, FoundationSettingPresenter> implements FoundationSettingContract.FoundationSettingView {

    /**
     * Passed as the request code when the city chooser opens; onActivityResult accepts a result
     * only when its result code equals this value.
     */
    private static final int GET_LOCATION_REQUEST_CODE = 0x03e9;
    private static final int RESULT_CODE = 0x003a;
    private EditText et_album_name, et_second_name;
    private TextView tv_name_counts;
    /**
     * The name counter label shows the current length against this limit, for example "12/200".
     */
    int album_name_limit = 200;
    int album_name_cursor = 0;
    private int second_name_limit = 50;
    private int second_name_cursor = 0;
    /**
     * The start date that was last accepted together with an end date. The end picker puts it back
     * on the start label when the chosen end comes before the start.
     */
    private String oldStartTime = "";
    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;
    private LinearLayout ll_location_container, ll_time_container;
    private TextView tv_live_location, tv_live_start_date, tv_live_end_date;
    private TextView tv_location_details_counts;
    private EditText et_input_location_details;
    int location_details_limit = 100;
    int location_details_cursor = 0;
    private Button btn_save;
    /**
     * Used when the Intent has no "cityId" extra, and overwritten by the city chooser's "code"
     * result.
     */
    private int cityId = 3;
    private EditText et_live_introduce;
    int introduce_limit = 300;
    int introduce_cursor = 0;
    private TextView tv_introduce_counts;
    /**
     * The before-length fields hold each field's text length just before an edit, as recorded by
     * the text watchers.
     */
    int album_name_before_length;
    int location_details_before_length;
    int introduce_before_length;
    private int second_name_before_len;

    @Override
    protected FoundationSettingPresenter createPresenter() {
        return new FoundationSettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setup_album;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white),"基本信息",getColorInt(R.color.black));
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        // Every extra read here is stored in a field that the init methods called from initView
        // read later, so those fields must be filled before the views are built.
        cityId = getIntentIntExtra("cityId", 3);
        albumName = getIntentStringExtra("albumName");
        subName = getIntentStringExtra("subName");
        startTime = getIntentStringExtra("startTime");
        endTime = getIntentStringExtra("endTime");
        // The start and end strings are joined with a single "-", so a start "A" and an end "B"
        // give "A-B".
        liveTime = startTime+"-"+endTime;

        cityName = getIntentStringExtra("cityName");
        liveAddress = getIntentStringExtra("liveAddress");
        liveDes = getIntentStringExtra("liveDes");
        albumCode = getIntentStringExtra("albumCode");
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Each section fills its widgets from the values set in initIntent. The pickers built in
        // initTimePicker are only used from click and picker callbacks, which run after initView
        // has finished.
        initAlbumName();
        initLiveInfo();
        initIntroduce();
        initTimePicker();
        initSaveBtn();
    }

    private void initSaveBtn() {
        btn_save = findViewById(R.id.btn_save);
        // Saving goes through preventRepeatedClick so that quick double taps do not trigger the
        // save twice.
        preventRepeatedClick(btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                judgeAlbumInfoThenCreate();
            }
        });
    }

    private void judgeAlbumInfoThenCreate() {
        String albumName = et_album_name.getText().toString();
        // An empty name stops the save: a toast is shown and focus moves back to the name field.
        // No other field is checked.
        if (TextUtils.isEmpty(albumName)) {
            showToast("相册名称不能为空.");
            et_album_name.requestFocus();
            return;
        }
        String liveDes = et_live_introduce.getText().toString();
        String liveAddress = et_input_location_details.getText().toString();
        String startTime = tv_live_start_date.getText().toString();
        String subName = et_second_name.getText().toString();
        String endTime = tv_live_end_date.getText().toString();
        // The labels hold dates in "yyyy.MM.dd". DateUtil rewrites them in the request pattern
        // "yyyy-MM-dd HH:mm:ss" before they are sent.
        String requestStartTime = DateUtil.getStringDate(startTime, "yyyy.MM.dd", "yyyy-MM-dd HH:mm:ss");
        String requestEndTime = DateUtil.getStringDate(endTime, "yyyy.MM.dd", "yyyy-MM-dd HH:mm:ss");

        // The order matters: this call builds the request and stores it in the presenter, and the
        // next call sends whatever request is stored. Reversing them would send the previously
        // stored request, or none at all.
        presenter.setupAlbumRequest(liveDes,liveAddress,cityId,requestEndTime,requestStartTime,albumName,subName,albumCode);
        presenter.setupAlbumRequest();
    }

    private void initTimePicker() {

        // Picking a start date writes the date to the start label and then opens the end picker
        // right away, so the user always chooses the end next. Only the day reaches the label,
        // because the "yyyy.MM.dd" format has no time fields.
        startTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Date end_date1 = DateUtil.formatString2Date(tv_live_end_date.getText().toString(), "yyyy.MM.dd");

                end_date1.setHours(17);
                end_date1.setMinutes(0);
                end_date1.setSeconds(0);


                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

                date.setHours(8);
                date.setMinutes(0);
                date.setSeconds(0);
                tv_live_start_date.setText(sdf.format(date));


                showDateChoose(1);
            }
        })
                .setSubmitText("确定")
                .setTitleText("选择开始时间")
                .setCancelText("取消")
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setSubCalSize(16)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .build();


        // The start picker opens on the current date.
        Calendar selectedDate = Calendar.getInstance();
        try {
            selectedDate.setTime(new Date());
        } catch (Exception e) {
        }
        // The start picker's date is set once here. It does not follow later changes to the start
        // label.
        startTimePicker.setDate(selectedDate);

        endTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The start is taken from the label at 08:00 and the picked end at 17:00. An end
                // on the same day as the start therefore passes: 17:00 is later than 08:00. Only
                // an end on an earlier day is refused.
                Date start_date = DateUtil.formatString2Date(tv_live_start_date.getText().toString(), "yyyy.MM.dd");
                start_date.setHours(8);
                start_date.setMinutes(0);
                start_date.setSeconds(0);

                // An end earlier than the start is refused. The picked date is moved to 17:00
                // before it is compared.
                date.setHours(17);
                date.setMinutes(0);
                date.setSeconds(0);
                if (date.getTime() < start_date.getTime()) {

                    Toast toast = Toast.makeText(getActivityContext(), "结束时间必须大于开始时间", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                    // The start picker has already written its new value to the label before
                    // opening this picker. On a refused end, the start label is rolled back to the
                    // last accepted start, and the end label stays unchanged.
                    tv_live_start_date.setText(oldStartTime);
                    return;
                }

                date.setHours(17);
                date.setMinutes(0);
                date.setSeconds(0);


                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

                tv_live_end_date.setText(sdf.format(date));
                // Once an end is accepted, the current start becomes the new rollback point for
                // the next refusal.
                oldStartTime = tv_live_start_date.getText().toString();


            }
        })
                .setSubmitText("确定")
                .setTitleText("选择结束时间")
                .setCancelText("取消")
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setSubCalSize(16)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .build();

        // Calendar.getInstance() already holds the current time, so the end picker also opens on
        // today.
        Calendar selectedDateEnd = Calendar.getInstance();
        try {
            selectedDate.setTime(new Date());
        } catch (Exception e) {
        }
        endTimePicker.setDate(selectedDateEnd);
    }

    private void initIntroduce() {
        et_live_introduce = findViewById(R.id.et_live_introduce);
        tv_introduce_counts = findViewById(R.id.tv_introduce_counts);

        setEditTextHintSize(et_live_introduce, getString(R.string.input_live_introduce), R.dimen.sp_12);

        // A prefilled introduction is shown together with its counter. The literal 300 in the
        // counter matches introduce_limit.
        if (!TextUtils.isEmpty(liveDes)) {
            et_live_introduce.setText(liveDes);
            tv_introduce_counts.setText(liveDes.length()+"/300");
        }

        et_live_introduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // beforeTextChanged sees the text from before the edit, so the warning appears
                // when an edit starts on text that is already at or above the limit. The text
                // itself is not shortened here.
                introduce_before_length = s.length();
                if (s.length() >= introduce_limit) {
                    showOutOfMaxLengthToast("已经达到最大字数啦!");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is refreshed after every change using the new length.
                tv_introduce_counts.setText(s.length() + "/" + introduce_limit);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void initLiveInfo() {
        ll_location_container = findViewById(R.id.ll_location_container);
        ll_time_container = findViewById(R.id.ll_time_container);
        tv_live_start_date = findViewById(R.id.tv_live_start_date);
        tv_live_end_date = findViewById(R.id.tv_live_end_date);
        // Both containers share this listener class. A click on the time container matches neither
        // date-label id and reaches the final branch, which opens the start picker; the end picker
        // then follows from the start picker's callback.
        preventRepeatedClick(ll_time_container, new TimeAndLocationClickListener());
        preventRepeatedClick(ll_location_container, new TimeAndLocationClickListener());

        // Dates arrive in the request pattern and are converted to the display pattern. If either
        // one comes out empty, today's date is used instead.
        startTime = DateUtil.getStringDate(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
        endTime = DateUtil.getStringDate(endTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");

        if (TextUtils.isEmpty(startTime)) {
            startTime = DateUtil.getCurrentStringDate("yyyy.MM.dd");
        }
        if (TextUtils.isEmpty(endTime)) {
            endTime = DateUtil.getCurrentStringDate("yyyy.MM.dd");
        }
        // oldStartTime starts as the initial start date, so a refused end on first use restores
        // that date.
        oldStartTime = startTime;
        tv_live_start_date.setText(startTime);
        tv_live_end_date.setText(endTime);
        tv_live_location = findViewById(R.id.tv_live_location);
        et_input_location_details = findViewById(R.id.et_input_location_details);
        tv_location_details_counts = findViewById(R.id.tv_location_details_counts);
        setEditTextHintSize(et_input_location_details, getString(R.string.input_live_location_details), R.dimen.sp_12);

        // When no city name is passed, a fixed default name is shown, while cityId keeps its own
        // value from the Intent or its default of 3.
        if (TextUtils.isEmpty(cityName)) {
            cityName = "上海";
        }
        tv_live_location.setText(cityName);


        if (!TextUtils.isEmpty(liveAddress)) {
            et_input_location_details.setText(liveAddress);
            // The literal 100 in the counter matches location_details_limit.
            tv_location_details_counts.setText(liveAddress.length()+"/100");
        }
        et_input_location_details.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                location_details_before_length = s.length();
                if (s.length() >= location_details_limit) {
                    showOutOfMaxLengthToast("已经达到最大字数啦!");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_location_details_counts.setText(s.length() + "/" + location_details_limit);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private class TimeAndLocationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // The click is routed by view id: the location container opens the city chooser, and
            // every other view opens one of the date pickers.
            if (v.getId() == R.id.ll_location_container) {//去设置地址
                goGetLocation();
            } else if (v.getId() == R.id.tv_live_start_date) {//开始时间
                showDateChoose(0);
            } else if (v.getId() == R.id.tv_live_end_date) {//结束时间
                showDateChoose(1);
            } else {//开始时间
                showDateChoose(0);
            }
        }
    }

    @Override
    public void setAlbumSuccess() {
        showToast("保存成功");
    }

    @Override
    public void onBackClick() {
        super.onBackClick();
    }

    /**
     * 0 opens the start picker and 1 opens the end picker; any other value does nothing.
     */
    private void showDateChoose(int select) {
        switch (select) {
            case 0://开始时间
                startTimePicker.show();
                break;
            case 1://结束时间
                endTimePicker.show();
                break;
        }
    }

    private void goGetLocation() {
        // The chosen city comes back through onActivityResult.
        ARouter.getInstance().build("/app/ChooseCityActivity").navigation(getActivityContext(), GET_LOCATION_REQUEST_CODE);
    }


    private void initAlbumName() {
        et_album_name = findViewById(R.id.et_album_name);
        // The default name is today's date in the "MM月dd日" pattern followed by a fixed suffix. It
        // is used only when the Intent gave no name.
        String currentStringDate = DateUtil.getCurrentStringDate("MM月dd日");
        if (TextUtils.isEmpty(albumName)) {
            albumName = currentStringDate + "的相册";
        }
        et_album_name.setText(albumName);
        tv_name_counts = findViewById(R.id.tv_name_counts);
        // The counter counts String.length(), that is, UTF-16 code units, not visible characters.
        tv_name_counts.setText(albumName.length() + "/" + album_name_limit);
        et_second_name = findViewById(R.id.et_second_name);
        if (!TextUtils.isEmpty(subName)) {
            et_second_name.setText(subName);
        } else {
            // The hint is set only when there is no prefilled subtitle.
            setEditTextHintSize(et_second_name, getString(R.string.album_second_name_hint), R.dimen.sp_12);
        }

        et_album_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the name field loses focus while empty, it is refilled with today's default
                // name.
                if (!hasFocus) { //失去焦点
                    if (TextUtils.isEmpty(et_album_name.getText().toString())) {
                        String currentStringDate2 = DateUtil.getCurrentStringDate("MM月dd日");
                        et_album_name.setText(currentStringDate2 + "的相册");
                    }
                }
            }
        });

        et_album_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                album_name_before_length = s.length();
                if (s.length() >= album_name_limit) {
                    showOutOfMaxLengthToast("已经达到最大字数啦!");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_name_counts.setText(s.length() + "/" + album_name_limit);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The subtitle watcher only shows the warning; the subtitle has no counter label.
        et_second_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                second_name_before_len = s.length();
                if (s.length() >= second_name_limit) {
                    showOutOfMaxLengthToast("已经达到最大字数啦!");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showOutOfMaxLengthToast(String tip) {
        ToastUtil.show(getActivityContext(), tip);
    }

    /**
     * 判断 相册名称，超出上限时删除多余字符
     */
    private void judgeAlbumName(Editable s, int limit, int before_length, int cursor, EditText v) {
        // Worked example for the trimming below: limit 200, 198 characters before the edit, and 5
        // pasted at cursor 198. The length becomes 203 and added is 5. The call delete(5 - 3 +
        // 198, 198 + 5) removes the range 200 to 203, which are the last 3 inserted characters,
        // leaving exactly 200.
        int length = s.length(); //当前字符长度
        if (length > limit) {
            int added = length - before_length;
            v.setText(s.delete(added - (length - limit) + cursor, cursor + added).toString());
            showOutOfMaxLengthToast("已经达到输入上限啦！");
        } else {
            // When the text is within the limit, the cursor is moved to the end of the text.
            v.setSelection(v.getText().toString().length());
        }
    }

    public static void setEditTextHintSize(EditText editText, String str, int resId) {
    }

    @Override
    public void showNetError(String error) {
        // An empty error message is replaced by a generic one, and every message gets the same
        // failure prefix.
        String showError = TextUtils.isEmpty(error)? "请重新尝试，或联系管理员" : error;
        ToastUtil.show(getActivityContext(),"创建失败:" + showError);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == GET_LOCATION_REQUEST_CODE) { //成功选定地址
            // cityId is always overwritten, and becomes -1 when the "code" extra is missing. The
            // city label changes only when a non-empty city name is returned.
            cityId = data.getIntExtra("code", -1);
            String cityName = data.getStringExtra("city");
            if(!TextUtils.isEmpty(cityName)) {
                tv_live_location.setText(cityName);
            }
        }
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    private String albumCode;

    private void getData(Bundle savedInstanceState){
    }

    /**
     * These fields start empty. initIntent fills them and the init methods read them, replacing
     * empty values with defaults.
     */
    String albumName = "";
    String subName = "";
    String liveTime = "";
    String cityName = "";
    String liveAddress = "";
    String liveDes = "";
    String startTime = "";
    String endTime = "";

}
