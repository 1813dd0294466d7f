/*
 * Screen of three switches that choose which kinds of file the current camera task uploads, plus a
 * button that starts a backup. All three switches edit one shared array taken from the service's
 * task info. Turning a switch off saves at once. Turning one on first shows a warning dialog: its
 * confirm button saves, and its cancel button turns the switch back off, which clears the entry
 * and saves through the off branch. The isAlreadyShown flag stops the dialog from appearing while
 * the screen fills in the saved state.
 */
package com.selrelia.vphoto.ui.uploadsetting;

import android.os.Bundle;
import android.widget.Button;
import android.widget.Switch;

import com.lanvozo.moudle_base.base.BaseMvpActivity;
import com.lanvozo.moudle_base.base.BasePresenter;
import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.commondentity.EventBusMessage;
import com.lanvozo.moudle_base.utils.SensorUtil;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.lanvozo.moudle_base.widget.dialog.DoubleQuitRedDialog;
import com.google.gson.Gson;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.bean.PtpTaskInfo;
import com.selrelia.vphoto.service.CameraDCPhotoService;

import org.greenrobot.eventbus.EventBus;

public class ShootUploadSetActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> {

    /**
     * 设置上传格式的类型 suffixType
     */

    private Switch originalJpegSwitch;
    private Switch rawSwitch;

    private Switch originalVideoSwitch;
    private Button btnBackup;


    /**
     * Slot i of suffixType holds suffixTypeValues[i] when that kind is on and null when it is off,
     * so indices 0, 1 and 2 must stay in this order.
     */
    public static String[] suffixTypeValues = {"original", "raw", "video"};
    private String[] suffixType;
    /**
     * Set only in initToolbar, so initView depends on initToolbar having already run.
     */
    private volatile PtpTaskInfo ptpTaskInfo;
    /**
     * True while the screen is being filled in or while the warning dialog is open.
     */
    boolean isAlreadyShown;

    @Override
    protected int getLayoutId() {
        return R.layout.shoot_upload_set;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(0, "上传设置", 0);
        enableDarkMode();
        getBackView().setOnClickListener(v -> finish());
        ptpTaskInfo = CameraDCPhotoService.getInstance().getPtpTaskInfo();
        suffixType = ptpTaskInfo.getSuffixType();
    }

    /**
     * 设置信息表
     */
    @Override
    protected void initView() {
        originalJpegSwitch = findViewById(R.id.original_upload_switch);
        rawSwitch = findViewById(R.id.raw_upload_switch);
        originalVideoSwitch = findViewById(R.id.video_upload_switch);
        btnBackup = findViewById(R.id.btn_backup);
        btnBackup.setBackgroundResource(R.drawable.shape_button_bg_red_full);
        onInitListener();
        // The same array instance is later passed back to setSuffixType, so every edit made by the
        // listeners is what gets saved.
        suffixType = ptpTaskInfo.getSuffixType();
        // The listeners are attached before the switches are set below, so each setChecked(true)
        // runs its listener; this flag makes showWindow return early, so no dialog and no save
        // happen during setup.
        isAlreadyShown = true;

        // For example, a saved array of {"original", null, "video"} turns on the first and third
        // switches and leaves RAW off.
        if (suffixType[0] != null)
            originalJpegSwitch.setChecked(true);
        if (suffixType[1] != null)
            rawSwitch.setChecked(true);
        if (suffixType[2] != null)
            originalVideoSwitch.setChecked(true);
        isAlreadyShown = false;
    }

    private void onInitListener() {
        originalJpegSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                /**
                 * 点击开关 进行原片开关的控制
                 */
                suffixType[0] = suffixTypeValues[0];
                showWindow(originalJpegSwitch);
            } else {
                /**
                 * 确保关闭开关的时候 能够改变suffixType对应的值
                 */
                suffixType[0] = null;
                saveSetSuffixType();

            }
        });
        rawSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                /**
                 * 点击开关 进行RAW开关的控制
                 */
                suffixType[1] = suffixTypeValues[1];
                showWindow(rawSwitch);
            } else {
                /**
                 * 确保关闭开关的时候 能够改变suffixType对应的值
                 */
                suffixType[1] = null;
                saveSetSuffixType();
            }
        });
        originalVideoSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                /**
                 * 点击开关 进行视频开关的控制
                 */
                suffixType[2] = suffixTypeValues[2];
                showWindow(originalVideoSwitch);
            } else {
                /**
                 * 确保关闭开关的时候 能够改变suffixType对应的值
                 */
                suffixType[2] = null;
                saveSetSuffixType();
            }
        });
        btnBackup.setOnClickListener(v -> {
            SensorUtil.addClickProperties(v, "相册工作台_备份原片");
            // Another component picks up the backup request from the event bus, and the screen
            // closes right away.
            EventBus.getDefault().post(
                    new EventBusMessage(EventBusMessage.MessageType.BACKUP_ORIGIN.getValue()));
            finish();
        });
    }

    /**
     * 保存设置
     * 保存状态到 shar 中
     */
    public void saveSetSuffixType() {
        // Gson writes the whole task info, not only the suffix array, as JSON into shared
        // preferences.
        ptpTaskInfo.setSuffixType(suffixType);
        SharedPreUtil.setTaskInfo(ShootUploadSetActivity.this,
                new Gson().toJson(ptpTaskInfo));
    }

    private void showWindow(Switch switch1) {
        /**
         * 设置视频 开关对应的弹窗 提醒
         */
        if (isAlreadyShown) {
            // The dialog is skipped during initView, and while a dialog is already open.
            return;
        }
        // Set before showing the dialog so that another switch turned on while it is open does not
        // open a second dialog.
        isAlreadyShown = true;
        DoubleQuitRedDialog quitRedDialog = new DoubleQuitRedDialog();
        Bundle bundle = new Bundle();
        bundle.putString("left", "取消");
        bundle.putString("right", "确定开启");
        bundle.putString("close", "");
        bundle.putString("title", "拍摄过程中上传超大文件，可能会导致文件上传卡顿");
        // The slot was already filled by the switch listener, so confirming only needs to save it.
        quitRedDialog.setRightListener(() -> {
            /**
             * 点击右边按钮 关闭弹窗 然后修改状态
             */
            saveSetSuffixType();
            isAlreadyShown = false;
        });
        // Turning the switch off runs its listener's off branch, which nulls the slot and saves,
        // so the earlier unsaved value is undone.
        quitRedDialog.setLeftListener(() -> {
            /**
             * 点击左边关闭 取消按钮
             */
            switch1.setChecked(false);
            isAlreadyShown = false;
        });
        quitRedDialog.setArguments(bundle);
        quitRedDialog.show(getSupportFragmentManager(), "1");
    }

    @Override
    protected BasePresenter<BaseView> creatPresenter() {
        // The screen uses no presenter.
        return null;
    }

    @Override
    public void showProgress(String msg) {
        // The message and delay are ignored, and every progress overload falls back to the plain
        // progress indicator.
        showProgress();
    }

    @Override
    public void showProgressDelay(String msg, int time) {
        showProgress();
    }

    @Override
    public void showProgress(String msg, int time) {
        showProgress();
    }

    @Override
    public void showLoadingDialogSpec(String msg, int time) {
        showProgressDelay(msg, time);
    }

    @Override
    public void showNetError(String msg) {
    }
}
