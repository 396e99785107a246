package com.jalvivan.readingfamous.response;

import com.jalvivan.readingfamous.base.BaseResponse;

import java.util.List;

public class BookListResponse extends BaseResponse {

    private List<BookListInfo> list;

    public List<BookListInfo> getList() {
        return list;
    }

    /**
     * star 1 means the book is on the user's shelf.
     */
    public static class BookListInfo {
        private String id;
        private String name;
        private String coverImgUrl;
        private String stDesc;
        private int star;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public String getStDesc() {
            return stDesc;
        }

        public int getStar() {
            return star;
        }
    }
}
