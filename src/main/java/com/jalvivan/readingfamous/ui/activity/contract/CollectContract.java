/*
 * Manages a collection list: the Presenter fetches entries with a GetResExtListBean and changes
 * collect state through a ChangeCollectStateListBean. The View takes the list response, a plain
 * BaseResponse or an error.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.base.BaseResponse;
import com.jalvivan.readingfamous.bean.ChangeCollectStateListBean;
import com.jalvivan.readingfamous.bean.GetResExtListBean;
import com.jalvivan.readingfamous.response.DailyReadingListResponse;

public interface CollectContract {
    interface View extends BaseMvpCallback {
        void httpCallback(DailyReadingListResponse data);

        void httpCallback(BaseResponse data);

        void httpError(String err);
    }

    interface Presenter {
        void getList(GetResExtListBean getResExtListBean);

        void changeCollectStateList(ChangeCollectStateListBean changeCollectStateListBean);

    }
}
