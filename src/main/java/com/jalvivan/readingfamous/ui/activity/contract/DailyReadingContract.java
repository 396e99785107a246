/*
 * Daily reading screen contract: getList takes a query bean and getTitle takes none. The View has
 * one callback for the reading list, one for the title data and one for errors.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.bean.GetResExtListBean;
import com.jalvivan.readingfamous.response.DailyReadingListResponse;
import com.jalvivan.readingfamous.response.DailyReadingTitleResponse;

public interface DailyReadingContract {
    interface View extends BaseMvpCallback {
        void httpCallback(DailyReadingListResponse data);
        void httpCallback(DailyReadingTitleResponse data);

        void httpError(String err);
    }

    interface Presenter {
        void getList(GetResExtListBean getResExtListBean);
        void getTitle();
    }
}
