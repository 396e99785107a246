/*
 * Wraps the book detail screen's two requests: fetching the book info, and adding the book to the
 * shelf or removing it. Each reply goes to the view's httpCallback overload for its type, and
 * whether the second call adds or removes depends only on the star set inside the RemoveBookBean.
 */
package com.jalvivan.readingfamous.ui.activity.presenter;

import com.jalvivan.readingfamous.base.BasePresenter;
import com.jalvivan.readingfamous.bean.RemoveBookBean;
import com.jalvivan.readingfamous.ui.activity.contract.BookDetailContract;

public class BookDetailPresenter extends BasePresenter<BookDetailContract.View> implements BookDetailContract.Presenter {

    @Override
    public void getBookInfo(String bookId) {
        request(mApiService.getBookInfo(bookId), mView::httpCallback);
    }

    @Override
    public void addWithRemoveBook(RemoveBookBean removeBookBean) {
        request(mApiService.addWithRemoveBook(removeBookBean), mView::httpCallback);
    }
}
