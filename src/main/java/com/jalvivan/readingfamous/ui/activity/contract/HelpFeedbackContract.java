/*
 * Sends user feedback as a FeedBackBean. The View only gets a generic BaseResponse or an error
 * string back, with no feedback-specific result type.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.base.BaseResponse;
import com.jalvivan.readingfamous.bean.FeedBackBean;

public interface HelpFeedbackContract {
    interface View extends BaseMvpCallback {
        void httpCallback(BaseResponse data);

        void httpError(String err);
    }

    interface Presenter {
        void feedBack(FeedBackBean feedBackBean);
    }
}
