/*
 * The View has one result callback, typed BookExtTopListResponse, next to a category lookup by id
 * and a keyword search.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.response.BookExtTopListResponse;

public interface ClassifyContract {
    interface View extends BaseMvpCallback {
        void httpCallback(BookExtTopListResponse data);


        void httpError(String err);
    }

    interface Presenter {
        void getList(String rClassId);

        void getSearchList(String keyword);

    }
}
