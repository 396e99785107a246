/*
 * Smallest contract here: getList takes no arguments, and the View's result callback accepts any
 * Object, so no result type is checked at compile time.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;

public interface CenterContract {
    interface View extends BaseMvpCallback {
        void httpCallback(Object data);

        void httpError(String err);
    }

    interface Presenter {
        void getList();
    }
}
