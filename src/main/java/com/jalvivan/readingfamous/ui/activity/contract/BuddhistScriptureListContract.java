/*
 * Covers a book list screen with two list queries that share one request type, plus a per-book
 * lookup by id. The View takes list results, single-book results and errors.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.bean.GetBookListBean;
import com.jalvivan.readingfamous.response.BookInfo;
import com.jalvivan.readingfamous.response.BookListResponse;

public interface BuddhistScriptureListContract {
    interface View extends BaseMvpCallback {
        void httpCallback(BookListResponse data);

        void httpCallback(BookInfo data);


        void httpError(String err);
    }

    interface Presenter {
        void getCommonList(GetBookListBean getBookListBean);

        void getRecommondList(GetBookListBean getBookListBean);

        void getStar(String bookId);


    }
}
