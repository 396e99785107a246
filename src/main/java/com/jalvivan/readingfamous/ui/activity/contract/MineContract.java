/*
 * Profile screen contract: settingVersion sends a VersionUpdataBean and logOut takes no arguments.
 * The View takes a VersionUpdataResponse, a generic BaseResponse or an error message.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.base.BaseResponse;
import com.jalvivan.readingfamous.bean.VersionUpdataBean;
import com.jalvivan.readingfamous.response.VersionUpdataResponse;

public interface MineContract {
    interface View extends BaseMvpCallback {
        void httpCallback(VersionUpdataResponse data);

        void httpCallback(BaseResponse data);

        void httpError(String err);
    }

    interface Presenter {
        void settingVersion(VersionUpdataBean versionUpdataBean);

        void logOut();

    }
}
