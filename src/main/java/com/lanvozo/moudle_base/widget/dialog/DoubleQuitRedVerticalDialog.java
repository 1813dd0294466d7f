/*
 * Shows a confirmation dialog that cannot be cancelled, with buttons stacked vertically. Every
 * optional part, including the left, right and sure buttons, shows only when a matching non-empty
 * String argument supplies its text. bindView reads these arguments and keeps the views it finds
 * in fields. One onClick dismisses the dialog and forwards to whichever optional listener is set.
 * A checkbox flips cbStatus between 0 and 1. The sure listener receives that value, and
 * getCbStatus returns it.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.widget.BaseBottomDialog;

public class DoubleQuitRedVerticalDialog extends BaseBottomDialog implements View.OnClickListener {
    private static final String BLUE_FLAVOR = "Blue";
    private TextView mTvTitle;
    private TextView double_red_checkbox_text;
    private TextView mTvContent;

    private LeftListener mLeftListener;

    /**
     * Returns 0 or 1. It can still be read after dismiss() because the field belongs to the
     * fragment instance.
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
    private TextView tvSure;
    private TextView tv_subtitle;
    private LinearLayout doubleLinear;
    private ImageView close;
    private String typeOne;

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
     * 0 means unchecked and 1 means checked. It starts at 0 for each instance and changes only in
     * changeCbStatus.
     */
    private int cbStatus = 0;

    /**
     * The checked state shows the red mipmap. Tapping twice returns to 0 and the default drawable.
     */
    private void changeCbStatus() {
        if (cbStatus == 0) {
            cbStatus = 1;
            checkbox.setImageResource(R.mipmap.check_red);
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
        return R.layout.dialog_double_quit_vertical_red;
    }

    @Override
    public void bindView(View v) {
        // With cancel and outside taps disabled, only the visible buttons or the close view can
        // end the dialog.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        close = v.findViewById(R.id.close);
        mTvTitle = v.findViewById(R.id.tv_title);
        mTvContent = v.findViewById(R.id.tv_content);
        doubleLinear = v.findViewById(R.id.double_linear);
        mTvLeft = v.findViewById(R.id.tv_schedule_left);
        mTvRight = v.findViewById(R.id.tv_schedule_right);
        tvSure = v.findViewById(R.id.tv_sure);
        tv_subtitle = v.findViewById(R.id.tv_subtitle);
        double_red_checkbox_text = v.findViewById(R.id.double_red_checkbox_text);
        ll_cb = v.findViewById(R.id.ll_cb);
        checkbox = v.findViewById(R.id.checkbox);
        tvSure.setOnClickListener(this);
        close.setOnClickListener(this);
        mTvLeft.setOnClickListener(this);
        // Only the left button gets the red background in code. The right button keeps its look
        // from the layout.
        mTvLeft.setBackgroundResource(R.drawable.button_background_shape_red);
        mTvRight.setOnClickListener(this);

        checkbox.setOnClickListener(this);

        // With null arguments this block is skipped, and every view keeps its layout text and
        // visibility.
        if (getArguments() != null) {
            String title = (String) getArguments().get("title");
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }
            String subtitle = (String) getArguments().get("subtitle");
            if (!TextUtils.isEmpty(subtitle)) {
                tv_subtitle.setText(subtitle);
            } else {
                tv_subtitle.setVisibility(View.GONE);
            }
            // An empty "left" or "right" hides that button instead of keeping a default label. A
            // caller that wants both buttons must pass both texts.
            String left = (String) getArguments().get("left");
            if (!TextUtils.isEmpty(left)) {
                mTvLeft.setText(left);
            } else {
                mTvLeft.setVisibility(View.GONE);
            }

            String right = (String) getArguments().get("right");
            if (!TextUtils.isEmpty(right)) {
                mTvRight.setText(right);
            } else {
                mTvRight.setVisibility(View.GONE);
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
            // Any non-empty value hides the check image itself. Whether the row shows is decided
            // by "cb" and "checkbox_text" below.
            String hideCheckbox = (String) getArguments().get("checkbox");
            if (!TextUtils.isEmpty(hideCheckbox)) {
                checkbox.setVisibility(View.GONE);
            }
            // The sure button shows only when "tvSure" text is given. Because cancel is disabled,
            // the caller must supply at least one of "left", "right", "tvSure" or "close", or
            // nothing on screen can close the dialog.
            String tvSureStr = (String) getArguments().get("tvSure");
            if (!TextUtils.isEmpty(tvSureStr)) {
                tvSure.setText(tvSureStr);
                tvSure.setVisibility(View.VISIBLE);
            } else {
                tvSure.setVisibility(View.GONE);
            }
            // The row is GONE when both cb and checkbox_text are empty, and visible when either
            // one is set. The checkbox_text check comes second so that it wins over an empty cb.
            String cb = (String) getArguments().get("cb");
            if (TextUtils.isEmpty(cb)) {
                ll_cb.setVisibility(View.GONE);
            } else {
                ll_cb.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(checkbox_text)) {
                ll_cb.setVisibility(View.VISIBLE);
            }

            // The close view stays only when "close" is non-empty; its content does not matter.
            String closeStr = (String) getArguments().get("close");
            if (TextUtils.isEmpty(closeStr)) {
                close.setVisibility(View.GONE);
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
     * Returns false when getDialog() is null. Otherwise it reports whether the dialog is showing.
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
