/*
 * Single-item reply whose result uses the shared BookListInfo shape, so star and content read as
 * they do in lists.
 */
package com.jalvivan.readingfamous.response;

import com.jalvivan.readingfamous.base.BaseResponse;

/**
 * One book, or one res-ext item, with the user's star.
 */
public class BookInfo extends BaseResponse {

    private DailyReadingListResponse.BookListInfo result;

    public DailyReadingListResponse.BookListInfo getResult() {
        return result;
    }
}
