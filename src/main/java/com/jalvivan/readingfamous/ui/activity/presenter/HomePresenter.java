/*
 * Forwards the home list, a book's star lookup and a shelf removal to the API service, and returns
 * each reply to the view. The removal takes the same kind of RemoveBookBean that
 * BookDetailActivity fills with a book id and a star.
 */
package com.jalvivan.readingfamous.ui.activity.presenter;

import com.jalvivan.readingfamous.base.BasePresenter;
import com.jalvivan.readingfamous.bean.GetBookListBean;
import com.jalvivan.readingfamous.bean.RemoveBookBean;
import com.jalvivan.readingfamous.ui.activity.contract.HomeContract;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    @Override
    public void getHomeList(GetBookListBean getBookListBean) {
        request(mApiService.getHomeList(getBookListBean), mView::httpCallback);
    }

    @Override
    public void getStar(String bookId) {
        request(mApiService.getStar(bookId), mView::httpCallback);
    }

    @Override
    public void removeBook(RemoveBookBean removeBookBean) {
        request(mApiService.removeBook(removeBookBean), mView::httpCallback);
    }
}
