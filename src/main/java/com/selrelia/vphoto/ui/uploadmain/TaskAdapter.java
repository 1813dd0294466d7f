package com.selrelia.vphoto.ui.uploadmain;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelia.vphoto.R;

public class TaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    public TaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        helper.setText(R.id.tv_task_name, item.getTaskName());
        helper.setText(R.id.tv_task_date, item.getTaskDate());
        helper.setText(R.id.tv_task_copyright, item.getTaskCopyright());
        helper.getView(R.id.tv_recently_mark).setVisibility(item.isRecently() ? View.VISIBLE : View.GONE);
        helper.setVisible(R.id.tv_today_mark, item.isToday());

        CheckBox checkBox = helper.getView(R.id.cb_task);
        // Registering the checkbox as a child view is what routes its taps to the child-click
        // listener in SwitchTasksFragment.
        helper.addOnClickListener(R.id.cb_task);
        checkBox.setButtonDrawable(R.drawable.item_task_checkbox_red);
        // The checkbox state mirrors isRecently, not any stored selection.
        checkBox.setChecked(item.isRecently());
    }

}
