/*
 * The only request here is logOut, which takes no arguments, and the View gets a BaseResponse or
 * an error string.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.base.BaseResponse;

public interface SettingContract {
    interface View extends BaseMvpCallback {
        void httpCallback(BaseResponse data);


        void httpError(String err);
    }

    interface Presenter {
        void logOut();


    }
}
