/*
 * Fetches a sound list with a GetResExtListBean query. The View's result callback is typed
 * DailyReadingListResponse, the same type the daily reading contract uses.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.bean.GetResExtListBean;
import com.jalvivan.readingfamous.response.DailyReadingListResponse;

public interface ListenSoundContract {
    interface View extends BaseMvpCallback {
        void httpCallback(DailyReadingListResponse data);


        void httpError(String err);
    }

    interface Presenter {
        void getList(GetResExtListBean getResExtListBean);


    }
}
