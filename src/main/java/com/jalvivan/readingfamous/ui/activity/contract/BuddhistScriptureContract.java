/*
 * Loads tab titles: getTitleList takes a GetTabTitleBean describing the request, and the View
 * receives a TabTitleResponse or an error message.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.bean.GetTabTitleBean;
import com.jalvivan.readingfamous.response.TabTitleResponse;

public interface BuddhistScriptureContract {
    interface View extends BaseMvpCallback {
        void httpCallback(TabTitleResponse data);

        void httpError(String err);
    }

    interface Presenter {
        void getTitleList(GetTabTitleBean getTabTitleBean);
    }
}
