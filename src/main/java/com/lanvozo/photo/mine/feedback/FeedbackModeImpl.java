/*
 * submitFeedback sends the text through the API's feedback request, applies
 * RxTransformerUtil.compose, and maps BaseObserver's outcome onto the callback. A failure passes
 * code and message to onFail, and a success calls submitSuccess. Both paths then call onComplete,
 * so the presenter's progress closes either way.
 */
package com.lanvozo.photo.mine.feedback;

import com.lanvozo.moudle_base.base.BaseMode;
import com.lanvozo.moudle_base.http.BaseObserver;
import com.lanvozo.moudle_base.http.BaseResultBean;
import com.lanvozo.moudle_base.utils.RxTransformerUtil;

/**
 * Sends the feedback text to union-photog/myInfo/suggest.
 */
public class FeedbackModeImpl extends BaseMode implements FeedbackContract.FeedbackMode {

    @Override
    public void submitFeedback(String content, FeedbackContract.FeedbackCallback callback) {
        getApi().feedback(content)
                .compose(RxTransformerUtil.compose())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // The base observer's own failure handling still runs before the callback
                        // is told.
                        super.onFailure(code, msg);
                        // Arguments go in as code, then message; the presenter reads the message
                        // from index 1, so this order must stay.
                        callback.onFail(code, msg);
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseResultBean<Object> data) {
                        callback.submitSuccess();
                        callback.onComplete();
                    }
                });
    }
}
