/*
 * Book store contract with three Presenter requests for the store list, the banner and the daily
 * motto. The View has one httpCallback overload per response type: store list, banner and daily
 * reading title.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.response.BannerListResponse;
import com.jalvivan.readingfamous.response.BookStoreListResponse;
import com.jalvivan.readingfamous.response.DailyReadingTitleResponse;

public interface BookStoreContract {
    interface View extends BaseMvpCallback {
        void httpCallback(BookStoreListResponse data);

        void httpCallback(BannerListResponse data);

        void httpCallback(DailyReadingTitleResponse data);

        void httpError(String err);
    }

    interface Presenter {
        void getBookStoreList();

        void getBanner();

        /**
         * Any implementation must supply both getMottoDaily overloads, because the interface has
         * no default linking the no-argument form to this one.
         */
        void getMottoDaily(boolean type);

        void getMottoDaily();


    }
}
