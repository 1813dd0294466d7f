/*
 * Bottom-anchored dialog with two choice rows and a close icon. Tapping the first row reports
 * position 0, tapping the second reports 1, and both then close the dialog; the close icon only
 * dismisses. bindView finds the three views and makes this instance their click handler. A choice
 * reaches the caller only if setItemChooseListener was called before the tap.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.widget.BaseBottomDialog;

/**
 * Description : web相册列表下拉输入模拟dialog
 */
public class WebAlbumInputDialog extends BaseBottomDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private View ivClose;
    private View ll0;
    private View ll1;

    private ItemChooseListener chooseListener;
    public void setItemChooseListener(ItemChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }
    public interface ItemChooseListener {
        void choose(int position);
    }

    /**
     * Stretches the window to full width and pins it to the bottom edge. A positive getHeight() is
     * used as the pixel height; zero or a negative value falls back to WRAP_CONTENT. The dim level
     * comes from getDimAmount.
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
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.album_dialog_choose_input;
    }

    @Override
    public void bindView(View v) {
        ivClose = v.findViewById(R.id.iv_close);

        ll0 = v.findViewById(R.id.ll_0);
        ll1 = v.findViewById(R.id.ll_1);
        initListener();
    }

    private void initListener() {
        ivClose.setOnClickListener(this);
        ll0.setOnClickListener(this);
        ll1.setOnClickListener(this);
    }

    /**
     * Rows are matched by resource id. A missing listener is skipped, but the dialog still
     * dismisses, so a tap always closes it.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.ll_0) {
            if (chooseListener != null) {
                chooseListener.choose(0);
            }
            dismiss();
        } else if (id == R.id.ll_1) {
            if (chooseListener != null) {
                chooseListener.choose(1);
            }
            dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public float getDimAmount() {
        // Dims the background to 0.5, applied in setDialogSizeWithLocation.
        return 0.5f;
    }
}
