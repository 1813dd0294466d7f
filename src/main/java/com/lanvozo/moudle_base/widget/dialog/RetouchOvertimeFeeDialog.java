/*
 * A bottom dialog for buying overtime shows a title and a price from string arguments and a
 * TypeChangeNumView for picking a quantity. Tapping the next button passes the chosen quantity to
 * an OnNextClickListener. isShowConfirmBtn changes the button text to a confirm label and makes a
 * tap also close the dialog.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.widget.type.TypeChangeNumView;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class RetouchOvertimeFeeDialog extends BaseBottomDialog implements View.OnClickListener {
    private TypeChangeNumView changeNumView;

    private OnNextClickListener listener;
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_retouch_overtime_fee;
    }

    @Override
    public void bindView(View v) {
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvPrice = v.findViewById(R.id.tv_price);
        // Missing or empty "title" and "price" values leave the layout text in place. Values that
        // are not Strings throw ClassCastException.
        if (getArguments() != null) {
            String title = (String) getArguments().get("title");
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
            String price = (String) getArguments().get("price");
            if (!TextUtils.isEmpty(price)) {
                tvPrice.setText(price);
            }
        }
        changeNumView = (TypeChangeNumView)v.findViewById(R.id.changeNumView);
        v.findViewById(R.id.iv_close).setOnClickListener(this);
        v.findViewById(R.id.btn_next).setOnClickListener(this);
        // The label is read only here, so isShowConfirmBtn must be called before bindView runs to
        // change the button text.
        if(mIsShowConfirmBtn){
            Button btnNext = v.findViewById(R.id.btn_next);
            btnNext.setText("确认");
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_close){
            dismiss();
        }else if(view.getId() == R.id.btn_next){
            // With no listener set, the next button does nothing, and the dialog is not dismissed
            // even in confirm mode.
            if(listener!=null){
                listener.onClick(getBuyNum());
                if(mIsShowConfirmBtn){
                    dismiss();
                }
            }
        }
    }

    public interface OnNextClickListener{
        void onClick(int buyNum);
    }

    /**
     * Returns 0 before bindView has found the number view.
     */
    public int getBuyNum(){
        return changeNumView==null?0:changeNumView.getBuyNum();
    }

    public void setOnNextClickListener(OnNextClickListener listener){
        this.listener = listener;
    }

    private boolean mIsShowConfirmBtn;

    public void isShowConfirmBtn(boolean isShow) {
        mIsShowConfirmBtn = isShow;
    }
}
