/*
 * Shows a non-cancelable confirmation dialog whose texts and button layout come from fragment
 * arguments. It offers either a left/right pair of buttons or a single sure button, chosen by the
 * "typeOne" argument. An optional checkbox row keeps a 0/1 status. Taps route through one onClick:
 * left and right call their listeners, and sure passes the checkbox status to TvSureListener.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.widget.BaseBottomDialog;

public class DoubleQuitDialog extends BaseBottomDialog implements View.OnClickListener {
    /**
     * 取消
     */
    private TextView mTvLeft;
    /**
     * 确定
     */
    private TextView mTvRight;

    private LeftListener mLeftListener;

    private TvSureListener tvSureListener;

    private RightListener mRightListener;

    private TextView mTvTitle;

    private TextView mTvContent;
    private ImageView close;
    private LinearLayout ll_cb;
    private ImageView checkbox;
    private LinearLayout doubleLinear;
    private TextView tvSure;

    /**
     * Toggled by the checkbox image; passed to TvSureListener and readable through getCbStatus.
     */
    private int cbStatus = 0;//0未选中 1选中

    private String typeOne;

    public int getCbStatus() {
        return cbStatus;
    }

    /**
     * Left and right dismiss before calling their listener, while sure calls its listener first;
     * close only dismisses, and the checkbox only toggles state.
     */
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
     * Flips between 0 and 1 and swaps the checkbox image to match.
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


    /**
     * Sizes the window to its content and applies getDimAmount's dim.
     */
    @Override
    public void setDialogSizeWithLocation() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = getDimAmount();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_double_quit;
    }

    @Override
    public void bindView(View view) {
        // Back press and outside taps are both blocked, so the user closes the dialog through its
        // buttons or the close icon.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        close = (ImageView) view.findViewById(R.id.close);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        doubleLinear = (LinearLayout) view.findViewById(R.id.double_linear);
        mTvLeft = (TextView) view.findViewById(R.id.tv_schedule_left);
        mTvRight = (TextView) view.findViewById(R.id.tv_schedule_right);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        ll_cb = (LinearLayout) view.findViewById(R.id.ll_cb);
        checkbox = (ImageView) view.findViewById(R.id.checkbox);
        tvSure.setOnClickListener(this);
        close.setOnClickListener(this);
        mTvLeft.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
        checkbox.setOnClickListener(this);
        // Each text argument overrides the layout text only when it is non-empty; without
        // arguments, the layout is used as it is.
        if (getArguments() != null) {
            String title = (String) getArguments().get("title");
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }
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
            }
            String stringSure = (String) getArguments().get("tvSure");
            if (!TextUtils.isEmpty(stringSure)) {
                tvSure.setText(stringSure);
            }
            // Only presence matters: any non-empty "cb" value shows the checkbox row.
            String cb = (String) getArguments().get("cb");
            if (!TextUtils.isEmpty(cb)) {
                ll_cb.setVisibility(View.VISIBLE);
            } else {
                ll_cb.setVisibility(View.GONE);
            }
            // Likewise, any non-empty "close" value hides the close icon.
            String closeTx = (String) getArguments().get("close");
            if (!TextUtils.isEmpty(closeTx)) {
                close.setVisibility(View.GONE);
            }
            // "1" shows the single sure button and hides the left/right pair; any other value, or
            // none, shows the pair and hides sure.
            typeOne = (String) getArguments().get("typeOne");
            if (!TextUtils.isEmpty(typeOne)) {
                doubleLinear.setVisibility(typeOne.equals("1") ? View.GONE : View.VISIBLE);
                tvSure.setVisibility(typeOne.equals("1") ? View.VISIBLE : View.GONE);

            } else {
                doubleLinear.setVisibility(View.VISIBLE);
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

    public void setTvSureListener(TvSureListener tvSureListener) {
        this.tvSureListener = tvSureListener;
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    public interface LeftListener {

        void left();

    }

    public interface RightListener {

        void right();

    }

    /**
     * Receives cbStatus, 0 or 1, when the single sure button is tapped.
     */
    public interface TvSureListener {

        void tvSure(int cbStatus);
    }
}
