/*
 * The submit click trims the text and, when it is not empty, passes it to FeedbackPresenter. The
 * presenter shows progress and calls FeedbackModeImpl, then reports back through submitSuccess or
 * the base showNetError. On success the screen toasts its thanks and finishes.
 */
package com.lanvozo.photo.mine.feedback;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.photo.R;

/**
 * Feedback form: a text box and a submit button. A successful submit thanks the user and closes
 * the screen; a failure shows the error and keeps the text.
 */
public class FeedbackActivity extends NewBaseMvpActivity<FeedbackContract.FeedbackView, FeedbackModeImpl, FeedbackPresenter>
        implements FeedbackContract.FeedbackView {

    private EditText et_feedback;
    private Button btn_submit;

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), getString(R.string.feedback_title), getColorInt(R.color.black), R.drawable.icon_black_back);
    }

    @Override
    protected void initView() {
        super.initView();
        et_feedback = (EditText) findViewById(R.id.et_feedback);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        preventRepeatedClick(btn_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty; "   " becomes "", so the
                // toast shows and nothing is sent.
                String content = et_feedback.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast(getString(R.string.feedback_empty));
                    return;
                }
                presenter.submitFeedback(content);
            }
        });
    }

    /**
     * The presenter calls this only while attached. finish discards the entered text.
     */
    @Override
    public void submitSuccess() {
        showToast(getString(R.string.feedback_thanks));
        finish();
    }
}
