/*
 * Data-usage reminder dialog shown around an upload, with a toggleable "no more reminders"
 * checkbox and cancel and confirm buttons. onCreate inflates the layout and wires all three
 * clickable views to onClick, and onStart stretches the window to full width. Confirm stores the
 * checkbox state under SP_GPRS_NO_MORE_REMIND, notifies the listener and dismisses. Cancel only
 * notifies and dismisses, so the checkbox choice is saved only on confirm.
 */
package com.renmera.vcloud.moudle_uploadpic.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvozo.moudle_base.utils.SensorUtil;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.renmera.vcloud.moudle_uploadpic.R;

/**
 * @desc 上传流量提醒类
 */

public class UploadGprsDialog extends Dialog implements View.OnClickListener {

    /**
     * Preference key under which onClick stores cbStatus when the user confirms.
     */
    public static final String SP_GPRS_NO_MORE_REMIND = "sp_gprs_no_more_remind";

    private ImageView ivRemind;
    private TextView tvCancel;
    private TextView tvSure;

    private TextView tv_desc;

    private OnUploadGprsSureListener onUploadGprsSureListener;

    /**
     * Checkbox state, false at construction. changeCbStatus flips it on each tap of ivRemind, and
     * only the confirm path persists it.
     */
    private boolean cbStatus;
    private Context mContext;

    /**
     * Views are bound in onCreate, which runs when the dialog is first shown. Calling this earlier
     * finds tv_desc null and silently drops the text.
     */
    public void setTv_desc(String desc) {
        if (tv_desc != null) {
            tv_desc.setText(desc);
        }
    }

    /**
     * 设置用户点击确定后回调的监听器
     */
    public void setOnUploadGprsSureListener(OnUploadGprsSureListener listener) {
        this.onUploadGprsSureListener = listener;
    }

    public UploadGprsDialog(Context context) {
        super(context, R.style.upload_task_bottom_dialog);
        mContext = context;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // getWindow can return null, hence the check. MATCH_PARENT width makes the dialog span the
        // screen, while its height follows the content.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uploadpic_dialog_upload_gprs);
        ivRemind = (ImageView) findViewById(R.id.iv_remind);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tv_desc = (TextView) findViewById(R.id.tv_desc);

        ivRemind.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        SensorUtil.addMyVboxViewClickSu(tvCancel, "上传管理_流量提醒_取消");
        SensorUtil.addMyVboxViewClickSu(tvSure, "上传管理_清空记录_确定");
    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_remind) {

            changeCbStatus();

        }
        //取消点击
        else if (id == R.id.tv_cancel) {
            // The listener is optional; when it is null, the click just dismisses the dialog.
            if (onUploadGprsSureListener != null) {
                onUploadGprsSureListener.onCloseClick();
            }
            dismiss();
        }
        //确定点击
        else if (id == R.id.tv_sure) {

            //持久化是否有更多提醒
            SharedPreUtil.putBoolean(mContext, SP_GPRS_NO_MORE_REMIND, cbStatus);


            // The preference is written before this callback, so a listener that reads
            // SP_GPRS_NO_MORE_REMIND already sees the new value.
            if (onUploadGprsSureListener != null) {
                onUploadGprsSureListener.onSureClick();
            }
            dismiss();
        }
    }

    /**
     * 改变多选框选择状态
     */
    private void changeCbStatus() {
        // cbStatus and the icon change together, so the image always shows the value that confirm
        // will store.
        if (!cbStatus) {
            cbStatus = true;
            ivRemind.setImageResource(R.mipmap.check_red);
        } else {
            cbStatus = false;
            ivRemind.setImageResource(R.drawable.night_default_checkbox);
        }
    }

    /**
     * The caller implements this. onSureClick fires after the preference is saved and onCloseClick
     * fires on cancel. Neither fires when the dialog is dismissed another way, such as by the back
     * key.
     */
    public interface OnUploadGprsSureListener {
        void onSureClick();

        void onCloseClick();
    }

}
