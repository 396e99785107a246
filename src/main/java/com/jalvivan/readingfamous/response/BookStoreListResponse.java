/*
 * Combines two list replies into one object built in code, not by Gson, so its own code field
 * stays 0. Success is therefore overridden to require both parts to succeed, and each getter reads
 * its own part's list.
 */
package com.jalvivan.readingfamous.response;

import com.jalvivan.readingfamous.base.BaseResponse;

import java.util.List;

/**
 * The book store's recommended and newest lists, fetched together.
 */
public class BookStoreListResponse extends BaseResponse {

    private final BookListResponse mRecommend;
    private final BookListResponse mNewest;

    public BookStoreListResponse(BookListResponse recommend, BookListResponse newest) {
        mRecommend = recommend;
        mNewest = newest;
    }

    @Override
    public boolean isSuccess() {
        // With recommend code 200 and newest code 500 the result is false, and the whole screen
        // load counts as failed.
        return mRecommend.isSuccess() && mNewest.isSuccess();
    }

    public List<DailyReadingListResponse.BookListInfo> getRecommendList() {
        return mRecommend.getList();
    }

    public List<DailyReadingListResponse.BookListInfo> getNewestList() {
        return mNewest.getList();
    }
}
