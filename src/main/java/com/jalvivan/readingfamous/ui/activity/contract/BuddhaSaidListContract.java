/*
 * Minimal list contract: the Presenter asks for a list with a GetResExtListBean query object, and
 * the View gets back a BookListResponse or an error string.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.bean.GetResExtListBean;
import com.jalvivan.readingfamous.response.BookListResponse;

public interface BuddhaSaidListContract {
    interface View extends BaseMvpCallback {
        void httpCallback(BookListResponse data);


        void httpError(String err);
    }

    interface Presenter {
        void getList(GetResExtListBean getResExtListBean);


    }
}
