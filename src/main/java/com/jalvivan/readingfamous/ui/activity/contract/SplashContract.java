/*
 * Splash check: selectSplash sends a VersionUpdataBean, and the View receives a
 * VersionUpdataResponse or an error message, the same response type MineContract uses.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.bean.VersionUpdataBean;
import com.jalvivan.readingfamous.response.VersionUpdataResponse;

public interface SplashContract {


    interface View extends BaseMvpCallback {
        void httpCallback(VersionUpdataResponse data);


        void httpError(String err);
    }

    interface Presenter {
        void selectSplash(VersionUpdataBean versionUpdataBean);
    }
}
