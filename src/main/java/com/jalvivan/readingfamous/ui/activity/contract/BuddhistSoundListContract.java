/*
 * Contract for a sound list with collecting: the Presenter lists items, changes a collect state
 * and looks up a book by id. The View has three typed result callbacks plus an error callback.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.base.BaseResponse;
import com.jalvivan.readingfamous.bean.GetResExtListBean;
import com.jalvivan.readingfamous.response.BookInfo;
import com.jalvivan.readingfamous.response.DailyReadingListResponse;

public interface BuddhistSoundListContract {
    interface View extends BaseMvpCallback {
        void httpCallback(DailyReadingListResponse data);

        void httpCallback(BaseResponse data);

        void httpCallback(BookInfo data);

        void httpError(String err);
    }

    interface Presenter {
        void getList(GetResExtListBean getResExtListBean);

        /**
         * state is a String, not a boolean, so the type does not fix which values are accepted.
         */
        void changeCollect(String collectId, String state);

        void getStar(String bookId);
    }
}
