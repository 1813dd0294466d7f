/*
 * Shows progress, forwards the text to the model and turns each callback into a view call. Every
 * callback checks isAttach first, so a result arriving after the screen is gone does not touch it.
 */
package com.lanvozo.photo.mine.feedback;

import com.lanvozo.moudle_base.base.NewBasePresenter;

public class FeedbackPresenter extends NewBasePresenter<FeedbackContract.FeedbackView, FeedbackModeImpl> {

    @Override
    protected FeedbackModeImpl createMode() {
        return new FeedbackModeImpl();
    }

    public void submitFeedback(String content) {
        getView().showProgress();
        getMode().submitFeedback(content, new FeedbackContract.FeedbackCallback() {
            @Override
            public void submitSuccess() {
                if (isAttach()) {
                    getView().submitSuccess();
                }
            }

            @Override
            public void onFail(Object... args) {
                if (isAttach()) {
                    // Shows the second argument as the message, and an empty string when there are
                    // fewer than two arguments or it is null; onFail(500, "timeout") shows
                    // "timeout".
                    getView().showNetError(args.length > 1 && args[1] != null ? args[1].toString() : "");
                }
            }

            @Override
            public void onComplete(Object... args) {
                // onComplete follows both success and failure, so the progress indicator closes in
                // either case.
                if (isAttach()) {
                    getView().dismissProgress();
                }
            }
        });
    }
}
