/*
 * Random refresh screen: refresh takes no input, and addBookShelf takes a RemoveBookBean, the same
 * request type HomeContract uses for removal. The View takes a BaseResponse, a BookInfo or an
 * error.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.base.BaseResponse;
import com.jalvivan.readingfamous.bean.RemoveBookBean;
import com.jalvivan.readingfamous.response.BookInfo;

public interface RandomRefreshContract {
    interface View extends BaseMvpCallback {
        void httpCallback(BaseResponse data);
        void httpCallback(BookInfo data);

        void httpError(String err);
    }

    interface Presenter {
        void addBookShelf(RemoveBookBean removeBookBean);
        void refresh();

    }
}
