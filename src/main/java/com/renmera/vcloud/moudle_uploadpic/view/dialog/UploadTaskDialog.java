/*
 * Bottom sheet offering start-all, stop-all and delete-all actions for upload tasks, plus a close
 * icon. onCreate inflates the layout and routes all four views to onClick, and onStart pins the
 * window to the bottom edge at full width. Each action dismisses the dialog first and then passes
 * the dialog itself to the matching OnUploadTaskClickListener method. The close icon only
 * dismisses.
 */
package com.renmera.vcloud.moudle_uploadpic.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvozo.moudle_base.utils.SensorUtil;
import com.renmera.vcloud.moudle_uploadpic.R;
import com.renmera.vcloud.moudle_uploadpic.listener.OnUploadTaskClickListener;

/**
 * @desc 上传任务操作弹窗
 */

public class UploadTaskDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional. When it is null, the action buttons still dismiss the dialog but trigger nothing
     * else.
     */
    private OnUploadTaskClickListener mClickListener;


    /**
     * Can be set any time before a click, because onClick reads the field only when the click
     * happens.
     */
    public void setClickListener(OnUploadTaskClickListener listener) {
        mClickListener = listener;
    }

    public UploadTaskDialog(Context context) {
        super(context, R.style.upload_task_bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uploadpic_dialog_upload_task);
        // The views are kept only as locals, because onClick identifies the clicked view by its id
        // rather than by reference.
        TextView tvStopAll = (TextView) findViewById(R.id.tv_stop_all);
        TextView tvStartAll = (TextView) findViewById(R.id.tv_start_all);
        TextView tvDelAll = (TextView) findViewById(R.id.tv_del_all);
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);

        tvStartAll.setOnClickListener(this);
        tvStopAll.setOnClickListener(this);
        tvDelAll.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        SensorUtil.addMyVboxViewClickSu(tvStopAll, "上传管理_全部停止");
        SensorUtil.addMyVboxViewClickSu(tvStartAll, "上传管理_全部开始");
        SensorUtil.addMyVboxViewClickSu(tvDelAll, "上传管理_全部删除");
    }

    @Override
    protected void onStart() {
        super.onStart();

        Window window = getWindow();
        if (window != null) {
            // Gravity.BOTTOM with MATCH_PARENT width produces a full-width sheet along the
            // screen's bottom edge, and its height wraps the content.
            window.setGravity(Gravity.BOTTOM);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_start_all) {
            // Dismissing before the callback means the listener runs with the dialog already
            // closed, though it still receives this dialog instance.
            dismiss();
            if (mClickListener != null) {
                mClickListener.onStartAllClickListener(this);
            }
        } else if (id == R.id.tv_stop_all) {
            dismiss();
            if (mClickListener != null) {
                mClickListener.onStopAllClickListener(this);
            }
        } else if (id == R.id.tv_del_all) {
            dismiss();
            if (mClickListener != null) {
                mClickListener.onDelAllClickListener(this);
            }
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

}
