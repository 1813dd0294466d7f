/*
 * A notice dialog shows a title, a content text, a left button, a confirm button and a close icon,
 * with texts taken from string arguments. bindView fills the views from the arguments and sends
 * all three clicks to onClick. onClick hands the left and confirm taps to optional listeners,
 * which callers set before the user can click. Every tap path ends with the dialog dismissed.
 */
package com.lanvozo.moudle_base.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.widget.BaseBottomDialog;

public class NoticeDialog extends BaseBottomDialog implements View.OnClickListener {


    private TextView tvSure;
    private ImageView close;
    private TextView mTvLeft;
    private TextView mTvTitle;
    private TextView mTvContent;
    private LeftListener mLeftListener;


    @Override
    public void onClick(View view) {
        // The left button dismisses, calls the left listener if one is set, and then calls dismiss
        // once more.
        if (view.getId() == R.id.tv_schedule_left) {
            dismiss();
            if (mLeftListener != null) {
                mLeftListener.left();
            }
            dismiss();
        } else if (view.getId() == R.id.close) {
            dismiss();
        } else {
            // The confirm listener runs before the dismiss, so it still sees the dialog as
            // showing.
            if (view.getId() == R.id.tv_sure) {
                if (tvSureListener !=null){
                    tvSureListener.tvSure();
                }
                dismiss();
            }
        }
    }

    /**
     * Both sizes wrap the content, and the dim behind the window comes from getDimAmount, which is
     * 0.5 here.
     */
    @Override
    public void setDialogSizeWithLocation() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_notice;
    }

    @Override
    public void bindView(View v) {
        close = (ImageView) v.findViewById(R.id.close);
        mTvTitle = (TextView) v.findViewById(R.id.tv_title);
        mTvContent = (TextView) v.findViewById(R.id.tv_content);
        mTvLeft = (TextView) v.findViewById(R.id.tv_schedule_left);
        tvSure =  (TextView) v.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        close.setOnClickListener(this);
        mTvLeft.setOnClickListener(this);

        // Each value is cast to String, so a non-String value under these keys throws
        // ClassCastException. A missing or empty value leaves the text from the layout in place.
        if (getArguments() != null) {
            String title = (String) getArguments().get("title");
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }
            String left = (String) getArguments().get("left");
            if (!TextUtils.isEmpty(left)) {
                mTvLeft.setText(left);
            }
            String content = (String) getArguments().get("content");
            if (!TextUtils.isEmpty(content)) {
                mTvContent.setText(content);
            }
            String tvSureStr = (String) getArguments().get("tvSure");
            if (!TextUtils.isEmpty(tvSureStr)) {
                tvSure.setText(tvSureStr);
            }
            // Any non-empty value under "close" hides the icon, "false" included. Only a missing
            // or empty value keeps it visible.
            String isShowImg = (String) getArguments().get("close");
            if (!TextUtils.isEmpty(isShowImg)) {
                close.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    public void setLeftListener(LeftListener leftListener) {
        mLeftListener = leftListener;
    }

    private TvSureListener tvSureListener;

    public void setTvSureListener(TvSureListener listener) {
        tvSureListener = listener;
    }

    public interface LeftListener {
        void left();
    }

    public interface TvSureListener {
        void tvSure();
    }



}
