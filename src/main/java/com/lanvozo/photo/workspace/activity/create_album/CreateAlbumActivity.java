/*
 * Provides a form for an album's name, subtitle, city, address, start and end day and
 * introduction, and sends it either as a new album or as an edit of an existing one. initIntent
 * picks the mode from the "formCopyAlbum" extra. In edit mode, onStart asks the presenter for the
 * album, and getAlbumInfo fills the form through initCopyInfo. Tapping the time container opens
 * the start picker, whose choice opens the end picker; oldStartTime lets a rejected end roll the
 * start label back. judgeAlbumInfoThenCreate turns the dotted date labels into full timestamps for
 * the presenter, and the success callbacks route to the album manager.
 */
package com.lanvozo.photo.workspace.activity.create_album;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.lanvozo.moudle_base.bean.CreateAlbumResponse;
import com.lanvozo.moudle_base.bean.GetAlbumInfoResponse;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.photo.R;
import com.lanvozo.photo.util.ToastUtil;
import com.lanvozo.photo.workspace.activity.choose_city.ChooseCityActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Route(path = "/main/CreateAlbumActivity")
public class CreateAlbumActivity extends NewBaseMvpActivity<CreateAlbumContract.CreateAlbumView, CreateAlbumMode, CreateAlbumPresenter> implements CreateAlbumContract.CreateAlbumView {

    /**
     * A city is read from the returned intent only when the result code (not the request code)
     * equals this value.
     */
    private static final int GET_LOCATION_REQUEST_CODE = 1001;
    /**
     * Album name length at which beforeTextChanged shows the max-length toast; it is also the
     * denominator of the counter, e.g. "12/200".
     */
    int album_name_limit = 200;  //活动最大名称 长度
    int album_name_before_length;  //输入变化前的长度
    int album_name_cursor = 0;
    private EditText et_album_name, et_second_name;
    /**
     * Subtitle length at which the toast appears; this field has no counter.
     */
    private int second_name_limit = 50;
    private int second_name_before_len;


    private EditText et_input_location_details;
    /**
     * Address length used for the toast and the "n/100" counter.
     */
    int location_details_limit = 100;
    int location_details_before_length;
    int location_details_cursor = 0;

    /**
     * Introduction length used for the toast and the "n/300" counter.
     */
    int introduce_limit = 300;
    int introduce_before_length;
    int introduce_cursor = 0;
    private TextView tv_name_counts, tv_live_location, tv_live_start_date, tv_live_end_date,
            tv_introduce_counts, tv_location_details_counts;

    private EditText et_live_introduce;

    private Button btn_save;
    private LinearLayout ll_location_container;
    private LinearLayout ll_time_container;

    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;
    /**
     * Sent with every save. It starts at 3 and is replaced from the loaded album or the city
     * picker, becoming -1 if the picker's result has no "code" extra.
     */
    private int cityId = 3;

    /**
     * Holds the start label last accepted together with an end day. The end picker writes it back
     * into the start label when the end is rejected; setDefaultCrateTime and initCopyInfo seed it.
     */
    private String oldStartTime = "";
    /**
     * True when this screen edits an existing album: it then fetches that album in onStart and
     * saves through setUpAlbum with albumCode instead of creating a new one.
     */
    private boolean formCopyAlbum = false;
    /**
     * Set once a city has come back from the picker, so a later onStart cannot fetch the album and
     * overwrite the chosen city.
     */
    private boolean afterChooseCity = false;
    /**
     * Set when the album has arrived; a failed fetch leaves it false, so the next onStart tries
     * again.
     */
    private boolean albumInfoLoaded = false;
    private String albumCode = "";

    @Override
    protected CreateAlbumPresenter createPresenter() {
        return new CreateAlbumPresenter();
    }

    @Override
    public void getCityIdSuccess(int id) {

    }

    @Override
    public void getAlbumInfo(GetAlbumInfoResponse response) {
        albumInfoLoaded = true;
        initCopyInfo(response);
    }

    @Override
    protected void onStart() {
        super.onStart();
       // onStart also runs when returning from the city picker. In edit mode the album is fetched
       // until it has loaded once, so later returns keep what the user typed.
       if(formCopyAlbum && !afterChooseCity && !albumInfoLoaded)
           presenter.getAlbumInfo(albumCode);
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        // Assigns and tests in one step, so albumCode is read only when the edit-mode extra is
        // true.
        if(formCopyAlbum = getIntentBooleanExtra("formCopyAlbum",false)){
            albumCode = getIntentStringExtra("albumCode");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_album;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "基本信息", getColorInt(R.color.black));
    }


    @Override
    protected void initView() {


        // Each init step looks up its own views. initLiveInfo also writes today's dates, which
        // initCopyInfo may replace later, and the save button is wired last, after every field it
        // reads exists.
        super.initView();
        initAlbumName();


        initLiveInfo();

        initIntroduce();

        initTimePicker();

        initSaveBtn();

    }

    /**
     * Copies the fetched album into the form, replacing the defaults set in initView. A missing
     * name, city or date gets a fallback, while the address and introduction are set exactly as
     * returned.
     */
    private void initCopyInfo(GetAlbumInfoResponse response) {
        if(formCopyAlbum){
            String albumName = response.getName();
            if(TextUtils.isEmpty(albumName)){
                // An empty name becomes today's label, MM月dd日 followed by 的相册, the same text
                // initAlbumName uses.
                albumName = DateUtil.getCurrentStringDate("MM月dd日") + "的相册";
            }
            et_album_name.setText(albumName);
            String second_name = response.getSubtitle();
            if(TextUtils.isEmpty(second_name)){
                second_name = "";
            }
            et_second_name.setText(second_name);
            String city = response.getCityName();
            // cityId is taken first and is overwritten with 3 only when the city name is empty, so
            // a returned name keeps its returned id.
            cityId = response.getCityId();
            if(TextUtils.isEmpty(city)){
                city = "上海市";
                cityId = 3;
            }
            tv_live_location.setText(city);
            String startDate = response.getStartTime();
            String endDate = response.getEndTime();
            // If either date is missing, both fall back to today, formatted like the server dates.
            if(TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)){  //设置时间默认
                Date startDateDefault = new Date(System.currentTimeMillis());
                Date endDateDefault = new Date(System.currentTimeMillis());
                startDateDefault.setHours(8);
                startDateDefault.setMinutes(0);
                startDateDefault.setSeconds(0);

                endDateDefault.setHours(17);
                endDateDefault.setMinutes(0);
                endDateDefault.setSeconds(0);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                startDate = sdf.format(startDateDefault);
                endDate = sdf.format(endDateDefault);

            }
            // Server times in "yyyy-MM-dd HH:mm:ss" are cut to the day in "yyyy.MM.dd" form. The
            // time of day is dropped here and set again as 08:00 and 17:00 on save.
            String st = DateUtil.getStringDate(startDate,"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd");
            String et = DateUtil.getStringDate(endDate,"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd");
            tv_live_start_date.setText(st);
            tv_live_end_date.setText(et);
            // Keeps the end picker's rollback value in step with the loaded start rather than
            // today's default.
            oldStartTime = st;
            String location = response.getAddress();
            et_input_location_details.setText(location);
            String introduce = response.getActivityIntroduction();
            et_live_introduce.setText(introduce);
        }
    }


    private void initSaveBtn() {
        btn_save = findViewById(R.id.btn_save);
        preventRepeatedClick(3, btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving goes only through judgeAlbumInfoThenCreate, which checks the form before
                // any request is made.
                judgeAlbumInfoThenCreate();
            }
        });
    }

    /**
     * Only an empty name blocks saving with focus moved to the field. Each date label must parse
     * as "yyyy.MM.dd", or its toast is shown and nothing is sent. Parsing gives midnight, so
     * setHours turns the start into "yyyy-MM-dd 08:00:00" and the end into "yyyy-MM-dd 17:00:00".
     */
    private void judgeAlbumInfoThenCreate() {
        //如果活动名称为空，提示 "活动名称不能为空."
        String albumName = et_album_name.getText().toString();
        if (TextUtils.isEmpty(albumName)) {
            showToast("活动名称不能为空.");
            et_album_name.requestFocus();
            return;
        }
        String introduce = et_live_introduce.getText().toString();
        String location_details = et_input_location_details.getText().toString();
        String startTime = tv_live_start_date.getText().toString();
        String second_name = et_second_name.getText().toString();
        String endTime = tv_live_end_date.getText().toString();

        String toStartTime = "";
        String toEndTime = "";
        // Any exception from parsing or formatting, including a null date reaching setHours, ends
        // in the toast below.
        try {
            Date sd = DateUtil.parseStrToDate(startTime, "yyyy.MM.dd");
            sd.setHours(8);
            toStartTime = DateUtil.getDateByFormat(sd, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            showToast("开始时间格式不正确.");
            return;
        }
        try {
            Date ed = DateUtil.parseStrToDate(endTime, "yyyy.MM.dd");
            ed.setHours(17);
            toEndTime = DateUtil.getDateByFormat(ed, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            showToast("结束时间格式不正确.");
            return;
        }
        // Edit mode sends albumCode so the existing album is changed; otherwise a new one is
        // created. Both calls take the end time before the start time.
        if(formCopyAlbum){
            presenter.setSetupAlbumRequest(introduce, location_details, cityId, toEndTime, toStartTime, albumName, second_name,albumCode);
            presenter.setUpAlbum();
        }else{
            presenter.setRequest(introduce, location_details, cityId, toEndTime, toStartTime, albumName, second_name);
            presenter.createAlbum();
        }
    }

    /**
     * Builds two pickers that show only year, month and day columns. Both open on today. The start
     * picker's choice opens the end picker at once, and the end picker checks its day against the
     * start label.
     */
    private void initTimePicker() {

        //时间选择器
        startTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");

                //设置8点 00:00:00

                date.setHours(8);
                date.setMinutes(0);
                date.setSeconds(0);

                tv_live_start_date.setText(format.format(date));
                // A new start is always followed by an end choice. Because the start label is
                // already changed at this point, the end picker needs oldStartTime to undo it.
                showDateChoose(1);
            }
        }).setSubmitText("确定").setTitleText("选择开始时间").setCancelText("取消").setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).setSubCalSize(16).setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false).build();

        Calendar startCalendar = Calendar.getInstance();
        try {
            startCalendar.setTime(new Date());

        } catch (Exception e) {
        }
        startTimePicker.setDate(startCalendar);


        //时间选择器
        endTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                //结束时间必须大于开始时间
                Date startDate = DateUtil.formatString2Date(tv_live_start_date.getText().toString(), "yyyy.MM.dd");
                //两个时间戳是毫秒级别的。
                startDate.setHours(8);
                startDate.setMinutes(0);
                startDate.setSeconds(0);
                date.setHours(17);
                date.setMinutes(0);
                date.setSeconds(0);
                if (date.getTime() < startDate.getTime()) { //结束时间不能小于开始时间。
                    Toast toast = Toast.makeText(getActivityContext(), "结束时间必须大于开始时间", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                    //时间恢复
                    tv_live_start_date.setText(oldStartTime);

                    return;
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                tv_live_end_date.setText(format.format(date));


                //记录上一次的开始时间
                oldStartTime = tv_live_start_date.getText().toString();
            }
        }).setSubmitText("确定").setTitleText("选择结束时间").setCancelText("取消").setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK)
                .setSubCalSize(16)
                //是否显示 年,月,日,时,分,秒
                .setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false)
                //是否只显示中间选中项的label文字
                .build();


        Calendar endCalendar = Calendar.getInstance();
        try {
            startCalendar.setTime(new Date());
        } catch (Exception e) {
        }
        endTimePicker.setDate(endCalendar);
    }

    private void initIntroduce() {
        et_live_introduce = findViewById(R.id.et_live_introduce);

        tv_introduce_counts = findViewById(R.id.tv_introduce_counts);
        setEditTextHintSize(et_live_introduce, getString(R.string.input_live_introduce), R.dimen.sp_12);
        // The watcher counts and warns but does not cut the text. beforeTextChanged sees the text
        // before the edit, so once 300 characters are present any edit, even a deletion, shows the
        // toast; onTextChanged writes the new length, e.g. "120/300".
        et_live_introduce.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                introduce_before_length = s.length();

                if (s.length() >= introduce_limit) {
                    showOutOfMaxLengthToast("已经达到最大字数啦!");
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_introduce_counts.setText(s.length() + "/" + introduce_limit);


            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    private void initLiveInfo() {
        //直播地点 具体地址
        ll_location_container = findViewById(R.id.ll_location_container);
        ll_time_container = findViewById(R.id.ll_time_container);
        tv_live_start_date = findViewById(R.id.tv_live_start_date);
        tv_live_end_date = findViewById(R.id.tv_live_end_date);

        // Both containers share one listener class, which tells them apart by view id; the time
        // container reaches its last branch and opens the start picker.
        preventRepeatedClick(ll_time_container,new TimeAndLocationClickListener());
        preventRepeatedClick(ll_location_container,new TimeAndLocationClickListener());

        tv_live_location = findViewById(R.id.tv_live_location);
        et_input_location_details = findViewById(R.id.et_input_location_details);
        tv_location_details_counts = findViewById(R.id.tv_location_details_counts);

        setEditTextHintSize(et_input_location_details, getString(R.string.input_live_location_details), R.dimen.sp_12);
        // Works like the introduction watcher: the toast appears for any edit made at 100
        // characters or more, and the counter shows the length after the edit.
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

        //默认开始时间  当前时间的 yyyy.MM.dd 8.00.00
        setDefaultCrateTime();

    }

    /**
     * Writes today into both date labels and oldStartTime. Only "yyyy.MM.dd" is formatted, so the
     * 08:00 and 17:00 settings never reach the text; saving and the end picker apply those hours
     * again.
     */
    private void setDefaultCrateTime() {
        Date startDateDefault = new Date(System.currentTimeMillis());
        Date endDateDefault = new Date(System.currentTimeMillis());

        startDateDefault.setHours(8);
        startDateDefault.setMinutes(0);
        startDateDefault.setSeconds(0);

        endDateDefault.setHours(17);
        endDateDefault.setMinutes(0);
        endDateDefault.setSeconds(0);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

        String startDefaultCrateTime = sdf.format(startDateDefault);
        String endDefaultCrateTime = sdf.format(endDateDefault);

        //初始化 开始 跟 结束时间
        oldStartTime = startDefaultCrateTime;
        tv_live_start_date.setText(startDefaultCrateTime);
        tv_live_end_date.setText(endDefaultCrateTime);

    }


    @Override
    public void createSuccess(CreateAlbumResponse response) {
        // Opens the album manager with the new album's code and name from the response, ownerShip
        // 1 and an empty albumLogicId, after asking AppManager to finish an activity.
        AppManager.getAppManager().finishActivity();
        ARouter.getInstance()
                .build("/photo/PhotoAlbumManagerActivity")
                .withInt("ownerShip",1)
                .withString("albumId",response.getCode())
                .withString("albumName",response.getName())
                .withString("albumLogicId","")
                .navigation();
    }

    @Override
    public void setAlbumSuccess() {
        AppManager.getAppManager().finishActivity();
        // No response body arrives here, so the id is the albumCode from the intent and the name
        // is whatever the field holds at this moment.
        ARouter.getInstance()
                .build("/photo/PhotoAlbumManagerActivity")
                .withInt("ownerShip",1)
                .withString("albumId",albumCode)
                .withString("albumName",et_album_name.getText().toString())
                .withString("albumLogicId","")
                .navigation();
    }

    private void showDateChoose(int position) {
        // 0 opens the start picker and 1 the end picker; any other value does nothing.
        switch (position) {
            case 0:
                startTimePicker.show();
                break;
            case 1:
                endTimePicker.show();
                break;
        }
    }


    private void goGetLocation() {
        // The city list returns its choice through onActivityResult.
        jumpForResult(getJumpIntent(ChooseCityActivity.class), GET_LOCATION_REQUEST_CODE);
    }

    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择了地点返回，resultCode==1001 时更新城市
        if (resultCode == GET_LOCATION_REQUEST_CODE) {
            // Blocks the edit-mode fetch in onStart, which would otherwise replace the city just
            // chosen.
            afterChooseCity = true;
            //获取的是选中的cityId
            cityId = data.getIntExtra("code", -1);
            String city = data.getStringExtra("city");

            if (!TextUtils.isEmpty(city)) {
                tv_live_location.setText(city);
            }
        }
    }


    public static void setEditTextHintSize(EditText editText, String hint, int id) {
    }

    private void initAlbumName() {
        et_album_name = findViewById(R.id.et_album_name);
        // Prefilled with today's label; the focus listener below puts the same label back whenever
        // the field loses focus while empty.
        String albumName = DateUtil.getCurrentStringDate("MM月dd日") + "的相册";
        et_album_name.setText(albumName);
        tv_name_counts = findViewById(R.id.tv_name_counts);

        et_second_name = findViewById(R.id.et_second_name);
        setEditTextHintSize(et_second_name, getString(R.string.album_second_name_hint), R.dimen.sp_12);
        //输入框焦点变化
        et_album_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    //如果当前的内容为空，那么初始化现在的时间。
                    if (TextUtils.isEmpty(et_album_name.getText().toString())) {
                        String _albumName = DateUtil.getCurrentStringDate("MM月dd日") + "的相册";
                        et_album_name.setText(_albumName);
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

        //第二个副标题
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

    private void showOutOfMaxLengthToast(String showContent) {
        ToastUtil.show(getActivityContext(), showContent);
    }


    //超出上限时截去多输入的部分
    private void judgeAlbumName(Editable s, int limit, int before_length, int edit_cursor, EditText editText) {
        int editTextLength = s.length();
        if (editTextLength > limit) {
            int addLength = editTextLength - before_length;  // 添加的长度
            int editStart = addLength - (editTextLength - limit) + edit_cursor;  // 删除的起始位置
            int editEnd = edit_cursor + addLength;  // 删除的结束位置
            editText.setText(s.delete(editStart, editEnd).toString());
            editText.setSelection(editStart);
            showOutOfMaxLengthToast("已经达到输入上限啦！");
        } else {
            editText.setSelection(editText.getText().toString().length());  //每次输入结束后，都设置为最后一位。
        }
    }

    @Override
    public void showNetError(String simpleMsg) {

        // Any message passed here is shown after a "创建失败:" prefix, with fallback text when the
        // message is empty.
        if (TextUtils.isEmpty(simpleMsg)) {
            simpleMsg = "请重新尝试，或联系管理员";
        }
        ToastUtil.show(getActivityContext(), "创建失败:" + simpleMsg);
    }

    @Override
    protected Activity getActivityContext() {
        return CreateAlbumActivity.this;
    }

    /**
     * Chooses an action by the clicked view's id. Here it is attached only to the two containers,
     * so the location container opens the city list and a time-container click falls to the last
     * branch, the start picker.
     */
    private class TimeAndLocationClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.ll_location_container){
                goGetLocation();
            }else if(v.getId() == R.id.tv_live_start_date){
                showDateChoose(0);
            }else if(v.getId() == R.id.tv_live_end_date){
                showDateChoose(1);
            }else{
                showDateChoose(0);
            }
        }
    }
}
