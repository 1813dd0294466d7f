/*
 * A confirmation dialog built on BaseBottomDialog, with a title and two text buttons whose labels
 * can come from the arguments bundle. Either button dismisses the dialog and then calls its
 * optional callback. The window is sized to its content with a half dim behind it.
 */
package com.lanvozo.moudle_base.widget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;

public class CancelDialog extends BaseBottomDialog {
    TextView mTvTitle;
    TextView mTvLeft;
    TextView mTvRight;
    View mRoot;

    @Override
    public void setDialogSizeWithLocation() {

        // getDialog must already return a dialog here, since its window is changed directly.
        // Wrap-content width and height keep the window at the size of the inflated layout.
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.dimAmount = getDimAmount();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(attributes);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.cancle_dialog;
    }

    @Override
    public void bindView(View v) {
        mTvTitle = (TextView) v.findViewById(R.id.tv_title);
        mTvLeft = (TextView) v.findViewById(R.id.tv_schedule_left);
        mTvRight = (TextView) v.findViewById(R.id.tv_schedule_right);
        mRoot = v.findViewById(R.id.root);
        // Each of the keys title, left and right replaces the layout text only when present and
        // non-empty. A value stored under one of them that is not a String fails the cast with
        // ClassCastException.
        if (getArguments() != null) {
            Object title = getArguments().get("title");
            if (!TextUtils.isEmpty((String) title)) {
                mTvTitle.setText((String) title);
            }
            Object left = getArguments().get("left");
            if (!TextUtils.isEmpty((String) left)) {
                mTvLeft.setText((String) left);
            }
            Object right = getArguments().get("right");
            if (!TextUtils.isEmpty((String) right)) {
                mTvRight.setText((String) right);
            }
        }
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs. Without a registered callback,
                // the button only closes the dialog; the right button behaves the same way.
                dismiss();
                if (mLeftListener != null)
                    mLeftListener.left();
            }
        });

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mRightListener != null)
                    mRightListener.right();
            }
        });
    }


    @Override
    public float getDimAmount() {
        // Half dimming of the content behind the dialog, read when the window attributes are set.
        return 0.5f;
    }

    public interface RightListener {
        void right();
    }

    public interface LeftListener {
        void left();
    }

    private RightListener mRightListener;
    private LeftListener mLeftListener;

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
}
