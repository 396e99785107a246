/*
 * Lists famous works with two getList overloads, one adding a boolean flag whose meaning the
 * interface does not state. The View's only result callback takes a DailyReadingListResponse.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.bean.GetResExtListBean;
import com.jalvivan.readingfamous.response.DailyReadingListResponse;

public interface FamousWorksContract {
    interface View extends BaseMvpCallback {
        void httpCallback(DailyReadingListResponse data);

        void httpError(String err);
    }

    interface Presenter {
        void getList(GetResExtListBean getResExtListBean);
        void getList(GetResExtListBean getResExtListBean, boolean type);


    }
}
