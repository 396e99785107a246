/*
 * List reply of book entries; getList returns null when the reply has no list.
 */
package com.jalvivan.readingfamous.response;

import com.jalvivan.readingfamous.base.BaseResponse;

import java.util.List;

public class BookListResponse extends BaseResponse {

    private List<DailyReadingListResponse.BookListInfo> list;

    public List<DailyReadingListResponse.BookListInfo> getList() {
        return list;
    }
}
