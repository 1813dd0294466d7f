/*
 * Top-anchored dialog with two option rows, each with its own selection mark. Tapping a row
 * reports position 0 or 1 to an optional listener, moves the mark to that row and closes the
 * dialog. bindView finds the rows and marks and attaches click handling before the empty initData
 * hook runs. The window fills the width with a 0.6 background dim.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.widget.BaseBottomDialog;

public class WebAlbumTopDialog extends BaseBottomDialog implements View.OnClickListener {
    private View ll0, ll1;
    private View ivSelect1, ivSelect2;

    private ItemChooseListener listener;
    
    
    public void setChooseListener(ItemChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Same sizing as the bottom dialogs except gravity TOP. The height is a positive getHeight()
     * in pixels, otherwise WRAP_CONTENT.
     */
    @Override
    public void setDialogSizeWithLocation() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //调整背景变暗的程度
        lp.dimAmount = getDimAmount();
        // Dialog 宽度充满整个屏幕
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        if(getHeight() > 0) {
            lp.height = getHeight();
        }else {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        lp.gravity = Gravity.TOP;
        window.setAttributes(lp);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.base_web_album_top_dialog;
    }

    @Override
    public void bindView(View v) {
        ll0 = v.findViewById(R.id.ll_0);
        ll1 = v.findViewById(R.id.ll_1);
        ivSelect1 = v.findViewById(R.id.iv_select1);
        ivSelect2 = v.findViewById(R.id.iv_select2);
        initListener();
        initData();
    }

    public void initData() {

    }

    private void initListener() {
        ll0.setOnClickListener(this);
        ll1.setOnClickListener(this);
    }

    /**
     * Rows are matched against their runtime view ids. The two checks are separate ifs, but one
     * view id can match only one row.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The marks move only when a listener is set. With no listener, the tap just closes the
        // dialog.
        if (id == ll0.getId()) {
            if (listener != null) {
                listener.choose(0);
                ivSelect1.setVisibility(View.VISIBLE);
                ivSelect2.setVisibility(View.GONE);
            }
        }

        if (id == ll1.getId()) {
            if (listener != null) {
                listener.choose(1);
                ivSelect1.setVisibility(View.GONE);
                ivSelect2.setVisibility(View.VISIBLE);
            }
        }
        // Runs on every click, so choosing the same row twice still reports it and closes.
        dismiss();
    }

    /**
     * Darker dim than the bottom dialogs' 0.5; applied in setDialogSizeWithLocation.
     */
    @Override
    public float getDimAmount() {
        return 0.6f;
    }

    public interface ItemChooseListener {
        void choose(int position);
    }
}
