/*
 * Shows a confirmation dialog that cannot be cancelled. Its texts, its visible parts and its
 * choice between one button and two come from String entries in the fragment arguments, which
 * bindView reads. Every control that bindView wires reports to the single onClick. onClick
 * dismisses the dialog and calls whichever of the three optional listeners is set. Tapping the
 * checkbox flips the shared cbStatus field between 0 and 1. The sure-button listener receives that
 * value, and getCbStatus returns it. The window size and dim come from setDialogSizeWithLocation
 * and getDimAmount.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.widget.BaseBottomDialog;

public class DoubleQuitRedDialog extends BaseBottomDialog implements View.OnClickListener {
    private TextView mTvTitle;
    private TextView double_red_checkbox_text;
    private TextView mTvContent;

    private LeftListener mLeftListener;

    /**
     * Returns 0 or 1. The value lives on the fragment instance, so it can still be read after
     * dismiss() to learn the last checkbox state.
     */
    public int getCbStatus() {
        return cbStatus;
    }

    private RightListener mRightListener;
    private TvSureListener tvSureListener;
    private ImageView checkbox;

    private TextView mTvLeft;
    private TextView mTvRight;
    private LinearLayout ll_cb;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_schedule_left) {
            dismiss();
            if (mLeftListener != null) {
                mLeftListener.left();
            }
        } else if (view.getId() == R.id.tv_schedule_right) {
            dismiss();
            if (mRightListener != null) {
                mRightListener.right();
            }
        } else if (view.getId() == R.id.close) {
            dismiss();
        } else if (view.getId() == R.id.tv_sure) {
            if (tvSureListener != null) {
                tvSureListener.tvSure(cbStatus);
            }
            dismiss();
        } else if (view.getId() == R.id.checkbox) {
            changeCbStatus();
        }
    }

    /**
     * 0 means unchecked and 1 means checked. It starts at 0 for each new instance, and only
     * changeCbStatus changes it.
     */
    private int cbStatus = 0;

    /**
     * Keeps the state and the image in step. The first tap goes from 0 to 1 and shows the checked
     * mipmap. A second tap goes from 1 to 0 and restores the default checkbox drawable.
     */
    private void changeCbStatus() {
        if (cbStatus == 0) {
            cbStatus = 1;
            checkbox.setImageResource(R.mipmap.cb_double_quit_check);
        } else {
            cbStatus = 0;
            checkbox.setImageResource(R.drawable.base_dialog_checkbox);
        }
    }

    @Override
    public void setDialogSizeWithLocation() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = getDimAmount();
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_double_quit_red;
    }

    @Override
    public void bindView(View v) {
        // With cancel and outside touch both disabled, only the buttons and the close view can
        // dismiss the dialog.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        ImageView close = v.findViewById(R.id.close);
        mTvTitle = v.findViewById(R.id.tv_title);
        mTvContent = v.findViewById(R.id.tv_content);
        LinearLayout double_linear = v.findViewById(R.id.double_linear);
        mTvLeft = v.findViewById(R.id.tv_schedule_left);
        mTvRight = v.findViewById(R.id.tv_schedule_right);
        TextView tvSure = v.findViewById(R.id.tv_sure);
        TextView tv_subtitle = v.findViewById(R.id.tv_subtitle);
        double_red_checkbox_text = v.findViewById(R.id.double_red_checkbox_text);
        ll_cb = v.findViewById(R.id.ll_cb);
        checkbox = v.findViewById(R.id.checkbox);
        tvSure.setOnClickListener(this);
        // The sure and right buttons get the blue background in code, which replaces the
        // background the layout gives them.
        tvSure.setBackgroundResource(R.drawable.bg_btn_blue);
        close.setOnClickListener(this);
        mTvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        mTvRight.setBackgroundResource(R.drawable.bg_btn_blue);

        checkbox.setOnClickListener(this);

        // Without arguments nothing below runs, so every view keeps its layout defaults. Each
        // value is cast to String, so a non-String value under one of these keys throws
        // ClassCastException.
        if (getArguments() != null) {
            String title = (String) getArguments().get("title");
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }
            // A non-zero resource id places a drawable above the title. setBounds is needed
            // because setCompoundDrawables draws with the drawable's existing bounds, which are
            // zero until set.
            int titleTopRes = getArguments().getInt("titleTopRes", 0);
            if (titleTopRes != 0) {
                Drawable drawableTop = getResources().getDrawable(titleTopRes);
                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                mTvTitle.setCompoundDrawables(null, drawableTop, null, null);
            }

            // An empty subtitle removes the view with GONE rather than leaving a blank line.
            // Content below follows the same rule.
            String subtitle = (String) getArguments().get("subtitle");
            if (!TextUtils.isEmpty(subtitle)) {
                tv_subtitle.setText(subtitle);
            } else {
                tv_subtitle.setVisibility(View.GONE);
            }

            // An empty left or right text keeps the label from the layout; the button stays
            // visible.
            String left = (String) getArguments().get("left");
            if (!TextUtils.isEmpty(left)) {
                mTvLeft.setText(left);
            }

            String right = (String) getArguments().get("right");
            if (!TextUtils.isEmpty(right)) {
                mTvRight.setText(right);
            }

            String content = (String) getArguments().get("content");
            if (!TextUtils.isEmpty(content)) {
                mTvContent.setText(content);
            } else {
                mTvContent.setVisibility(View.GONE);
            }
            String checkbox_text = (String) getArguments().get("checkbox_text");
            if (!TextUtils.isEmpty(checkbox_text)) {
                double_red_checkbox_text.setText(checkbox_text);
            }

            // Any non-empty value under "checkbox" hides the check image, whatever the string
            // says. The surrounding row is governed by "cb" below.
            String hideCheckbox = (String) getArguments().get("checkbox");
            if (!TextUtils.isEmpty(hideCheckbox)) {
                checkbox.setVisibility(View.GONE);
            }

            String tvSureStr = (String) getArguments().get("tvSure");
            if (!TextUtils.isEmpty(tvSureStr)) {
                tvSure.setText(tvSureStr);
            }

            // Both cb and checkbox_text empty makes the row GONE. A non-empty cb shows the row. A
            // non-empty checkbox_text forces the row visible even when cb is empty, so that check
            // must stay after this branch.
            String cb = (String) getArguments().get("cb");
            if (TextUtils.isEmpty(cb)) {
                ll_cb.setVisibility(View.GONE);
            } else {
                ll_cb.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(checkbox_text)){
                ll_cb.setVisibility(View.VISIBLE);
            }

            // The close view appears only when "close" holds a non-empty string; any value works.
            String closeStr = (String) getArguments().get("close");
            if (TextUtils.isEmpty(closeStr)) {
                close.setVisibility(View.GONE);
            }

            // typeOne "1" hides the two-button row and shows the single sure button. Any other
            // non-empty value, such as "2", does the reverse, and so does a missing value.
            String typeOne = (String) getArguments().get("typeOne");
            if (!TextUtils.isEmpty(typeOne)) {
                double_linear.setVisibility(typeOne.equals("1") ? View.GONE : View.VISIBLE);
                tvSure.setVisibility(typeOne.equals("1") ? View.VISIBLE : View.GONE);
            } else {
                double_linear.setVisibility(View.VISIBLE);
                tvSure.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setRightListener(RightListener rightListener) {
        mRightListener = rightListener;
    }

    public void setLeftListener(LeftListener leftListener) {
        mLeftListener = leftListener;
    }
    public void setTvSureListener(TvSureListener listener) {
        tvSureListener = listener;
    }

    public interface RightListener {
        void right();
    }

    public interface LeftListener {
        void left();
    }
    public interface TvSureListener {
        void tvSure(int cbStatus);
    }

    /**
     * Returns false when getDialog() is null. Otherwise it returns the dialog's current showing
     * state.
     */
    public boolean isShow() {
        if (getDialog() != null) {
            return getDialog().isShowing();
        }
        return false;
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }
}
