package com.jalvivan.readingfamous.response;

import com.jalvivan.readingfamous.base.BaseResponse;

/**
 * One book, or one res-ext item, with the user's star.
 */
public class BookInfo extends BaseResponse {

    private BookListResponse.BookListInfo result;

    public BookListResponse.BookListInfo getResult() {
        return result;
    }
}
