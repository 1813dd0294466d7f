/*
 * Three package-private interfaces link the layers. FeedbackMode is the model call.
 * FeedbackCallback carries its result to the presenter, alongside ICallBack's onFail and
 * onComplete. FeedbackView is what the presenter drives on screen.
 */
package com.lanvozo.photo.mine.feedback;

import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.base.ICallBack;
import com.lanvozo.photo.base.IMode;

/**
 * Contract between the feedback screen, its presenter and the model.
 */
public class FeedbackContract {

    interface FeedbackMode extends IMode {
        void submitFeedback(String content, FeedbackCallback callback);
    }

    interface FeedbackCallback extends ICallBack {
        void submitSuccess();
    }

    interface FeedbackView extends BaseView {
        void submitSuccess();
    }
}
