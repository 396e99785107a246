/*
 * Request body that sets a book's shelf state through its id and star. star is a primitive int, so
 * it is always sent, and it goes out as 0 if never set.
 */
package com.jalvivan.readingfamous.bean;

/**
 * star 1 puts the book on the shelf, 2 takes it off.
 */
public class RemoveBookBean {

    private RemoveParams param;

    public void setParam(RemoveParams param) {
        this.param = param;
    }

    public static class RemoveParams {
        private String bookId;
        private int star;

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public void setStar(int star) {
            this.star = star;
        }
    }
}
