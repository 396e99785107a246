/*
 * Request body that filters res-ext items by level, type and parent id. All three are strings, and
 * Gson leaves out any that is null, so the server receives only the filters that were set.
 */
package com.jalvivan.readingfamous.bean;

public class GetResExtListBean {

    private BookListParam param;

    public void setParam(BookListParam param) {
        this.param = param;
    }

    public static class BookListParam {
        private String level;
        private String type;
        private String parentId;

        public void setLevel(String level) {
            this.level = level;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }
    }
}
