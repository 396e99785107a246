/*
 * Request body for creating a pay order; Gson writes it as a param object that holds the chosen
 * level id.
 */
package com.jalvivan.readingfamous.bean;

public class AddPayOrderBean {

    private OrderParam param;

    public void setParam(OrderParam param) {
        this.param = param;
    }

    public static class OrderParam {
        private String levelId;

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }
    }
}
