/*
 * Declares the book-detail exchange: the Presenter fetches a book by id or adds and removes one
 * through a RemoveBookBean, and the View receives the outcomes or an error.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.base.BaseResponse;
import com.jalvivan.readingfamous.bean.RemoveBookBean;
import com.jalvivan.readingfamous.response.BookInfo;

public interface BookDetailContract {


    interface View extends BaseMvpCallback {

        void httpCallback(BookInfo data);

        /**
         * Java picks between the httpCallback overloads at compile time by the argument's static
         * type, so callers must pass the declared response type.
         */
        void httpCallback(BaseResponse data);


        void httpError(String err);
    }

    interface Presenter {
        void getBookInfo(String bookId);

        void addWithRemoveBook(RemoveBookBean removeBookBean);

    }
}
