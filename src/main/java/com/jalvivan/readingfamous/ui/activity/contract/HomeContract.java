/*
 * Home shelf contract: the Presenter loads the home book list, looks up one book by id and removes
 * a book. The View has separate typed callbacks for the list, a single BookInfo and a bare
 * BaseResponse.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.base.BaseResponse;
import com.jalvivan.readingfamous.bean.GetBookListBean;
import com.jalvivan.readingfamous.bean.RemoveBookBean;
import com.jalvivan.readingfamous.response.BookInfo;
import com.jalvivan.readingfamous.response.BookListResponse;

public interface HomeContract {

    interface View extends BaseMvpCallback {
        void httpCallback(BookListResponse data);

        void httpCallback(BookInfo data);

        void httpCallback(BaseResponse data);

        void httpError(String err);
    }

    interface Presenter {
        void getHomeList(GetBookListBean getBookListBean);

        void getStar(String bookId);

        void removeBook(RemoveBookBean removeBookBean);

    }
}
