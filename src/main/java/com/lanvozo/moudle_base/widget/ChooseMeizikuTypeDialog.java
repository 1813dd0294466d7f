/*
 * A bottom dialog that lists the strings given through setData and reports which row was chosen.
 * Tapping a child view of a row records an analytics click, passes the row position to the
 * CommondDialogInterface and then dismisses the dialog. A separate close view dismisses it without
 * any report.
 */
package com.lanvozo.moudle_base.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.upload.CommondDialogInterface;
import com.lanvozo.moudle_base.utils.SensorUtil;

import java.util.List;

public class ChooseMeizikuTypeDialog extends BaseBottomDialog {
    private RecyclerView recyclerView;
    private List<String> data;
    private ChooseMeizikuTypeAdapter adapter;
    private CommondDialogInterface onClick;

    /**
     * Must be called before bindView, which hands this list to the adapter at that point.
     */
    public void setData(List<String> data) {
        this.data = data;
    }

    public void setOnClick(CommondDialogInterface onClick) {
        this.onClick = onClick;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.album_dialog_choose_meiziku_type;
    }

    @Override
    public void bindView(View v) {
        recyclerView = v.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChooseMeizikuTypeAdapter(R.layout.album_item_choose_meiziku, data);
        // Only clicks on child views that the adapter registers for child clicks reach this
        // listener.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 gets one analytics label, and every other position shares a second
                // label.
                if (0 == position) {
                    SensorUtil.addClickProperties(view, "图库_进入任务");
                } else {
                    SensorUtil.addClickProperties(view, "图库_关联相册");
                }
                // onClick is not checked for null, so setOnClick must be called before the user
                // can tap a row.
                onClick.onDialogClick(position);
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        v.findViewById(R.id.album_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Left empty, so the window keeps whatever size and position it already has.
     */
    @Override
    public void setDialogSizeWithLocation() {

    }

    @Override
    public float getDimAmount() {
        // No dimming behind this dialog.
        return 0f;
    }
}
