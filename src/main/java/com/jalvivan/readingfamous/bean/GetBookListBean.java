/*
 * Request body for a book list. size and orderBy are object types, so any left unset stay null and
 * Gson leaves them out; leaving both unset sends the empty param form.
 */
package com.jalvivan.readingfamous.bean;

/**
 * An empty param asks book-ext/list for the user's shelf.
 */
public class GetBookListBean {

    private BookListParam param;

    public void setParam(BookListParam param) {
        this.param = param;
    }

    public static class BookListParam {
        private Integer size;
        private String orderBy;

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }
    }
}
