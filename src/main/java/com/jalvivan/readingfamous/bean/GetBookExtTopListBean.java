/*
 * Request body whose param holds a class id and a name; Gson leaves out any field that is null, so
 * either may be absent.
 */
package com.jalvivan.readingfamous.bean;

public class GetBookExtTopListBean {

    private BookExtParam param;

    public void setParam(BookExtParam param) {
        this.param = param;
    }

    public static class BookExtParam {
        private String rClassId;
        private String name;

        public void setRClassId(String rClassId) {
            this.rClassId = rClassId;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
