/*
 * Serves the book store tab with three independent requests: the banner, the daily motto, and the
 * two book lists combined into one. Each result goes to the view overload for its type, so the
 * three may arrive in any order.
 */
package com.jalvivan.readingfamous.ui.activity.presenter;

import com.jalvivan.readingfamous.base.BasePresenter;
import com.jalvivan.readingfamous.bean.GetBookListBean;
import com.jalvivan.readingfamous.bean.XgKcListBean;
import com.jalvivan.readingfamous.response.BookStoreListResponse;
import com.jalvivan.readingfamous.ui.activity.contract.BookStoreContract;

import io.reactivex.Observable;

public class BookStorePresenter extends BasePresenter<BookStoreContract.View> implements BookStoreContract.Presenter {

    /**
     * Both lists ask for six books, which fills two rows of BookStoreFragment's three-column
     * grids.
     */
    private static final int LIST_SIZE = 6;

    /**
     * The most read books and the newest ones, handed on together once both have come.
     */
    @Override
    public void getBookStoreList() {
        // The recommended request sets only the size and leaves the order to the server.
        GetBookListBean recommend = new GetBookListBean();
        GetBookListBean.BookListParam recommendParam = new GetBookListBean.BookListParam();
        recommendParam.setSize(LIST_SIZE);
        recommend.setParam(recommendParam);
        GetBookListBean newest = new GetBookListBean();
        GetBookListBean.BookListParam newestParam = new GetBookListBean.BookListParam();
        newestParam.setSize(LIST_SIZE);
        newestParam.setOrderBy("createTime");
        newest.setParam(newestParam);
        // zip pairs the first reply of each request, so the view gets one BookStoreListResponse
        // built from both; an error in either request ends the combined one, and neither list is
        // delivered.
        request(Observable.zip(mApiService.getRecommondBookList(recommend), mApiService.getNewestBookList(newest),
                BookStoreListResponse::new), mView::httpCallback);
    }

    @Override
    public void getBanner() {
        request(mApiService.bannerList(new XgKcListBean()), mView::httpCallback);
    }

    /**
     * The flag is not sent: motto/daily takes no parameters.
     */
    @Override
    public void getMottoDaily(boolean type) {
        request(mApiService.getDailyTitle(), mView::httpCallback);
    }

    /**
     * Delegates with false; the flag makes no difference to the request.
     */
    @Override
    public void getMottoDaily() {
        getMottoDaily(false);
    }
}
