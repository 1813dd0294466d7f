/*
 * Shows a confirmation dialog that cannot be cancelled, built on its own layout. bindView attaches
 * click handling only to the checkbox and the two schedule buttons. The title, left button,
 * content and checkbox row are shown or hidden according to String arguments read in bindView.
 * onClick dismisses and forwards to the optional left or right listener, or flips cbStatus between
 * 0 and 1 when the checkbox is tapped. getCbStatus returns that state.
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

public class NewDoubleQuitRedDialog extends BaseBottomDialog implements View.OnClickListener {
    private TextView mTvTitle;
    private TextView double_red_checkbox_text;
    private TextView mTvContent;

    private LeftListener mLeftListener;

    /**
     * Returns 0 or 1, the last value set by changeCbStatus.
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
     * 0 means unchecked and 1 means checked, starting at 0 for each instance.
     */
    private int cbStatus = 0;

    /**
     * The first tap sets 1 and shows the checked mipmap. The next tap sets 0 and restores the
     * default drawable, so the image always matches the state.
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
        return R.layout.new_dialog_double_quit_red;
    }

    @Override
    public void bindView(View v) {
        // With cancel and outside taps disabled, the schedule buttons are the only controls bound
        // here that dismiss.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        mTvTitle = v.findViewById(R.id.tv_title);
        mTvContent = v.findViewById(R.id.tv_content);
        ll_cb = v.findViewById(R.id.ll_cb);
        checkbox = v.findViewById(R.id.checkbox);
        double_red_checkbox_text = v.findViewById(R.id.double_red_checkbox_text);
        mTvLeft = v.findViewById(R.id.tv_schedule_left);
        mTvRight = v.findViewById(R.id.tv_schedule_right);
        // The right button gets the red background in code. The left one keeps the background from
        // the layout.
        mTvRight.setBackgroundResource(R.drawable.button_background_shape_red);
        checkbox.setOnClickListener(this);
        mTvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);

        // With null arguments all views keep their layout defaults. Each value is cast to String,
        // so a value of another type under these keys throws ClassCastException.
        if (getArguments() != null) {
            String title = (String) getArguments().get("title");
            // An empty title hides the title view, yet a titleTopRes drawable is still attached to
            // it. The icon therefore shows only when a title is given too.
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            } else {
                mTvTitle.setVisibility(View.GONE);
            }
            int titleTopRes = getArguments().getInt("titleTopRes", 0);
            if (titleTopRes != 0) {
                // setBounds is needed because setCompoundDrawables uses the drawable's current
                // bounds.
                Drawable drawableTop = getResources().getDrawable(titleTopRes);
                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                mTvTitle.setCompoundDrawables(null, drawableTop, null, null);
            }
            String left = (String) getArguments().get("left");
            // An empty "left" hides the left button. An empty "right" only keeps the layout's
            // label, so the right button is always shown.
            if (!TextUtils.isEmpty(left)) {
                mTvLeft.setText(left);
            } else {
                mTvLeft.setVisibility(View.GONE);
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

            // Any non-empty value hides the check image. Whether the row shows is decided by "cb"
            // and "checkbox_text" below.
            String hideCheckbox = (String) getArguments().get("checkbox");
            if (!TextUtils.isEmpty(hideCheckbox)) {
                checkbox.setVisibility(View.GONE);
            }
            // The row is hidden when cb and checkbox_text are both empty. A non-empty cb shows it.
            // A non-empty checkbox_text forces it visible afterwards, even when cb is empty.
            String cb = (String) getArguments().get("cb");
            if (TextUtils.isEmpty(cb)) {
                ll_cb.setVisibility(View.GONE);
            } else {
                ll_cb.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(checkbox_text)){
                ll_cb.setVisibility(View.VISIBLE);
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

    public boolean isShow() {
        // Returns false when getDialog() is null. Otherwise it reports whether the dialog is
        // currently showing.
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
