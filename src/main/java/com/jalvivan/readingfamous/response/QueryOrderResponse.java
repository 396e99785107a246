/*
 * Order reply holding the order's id and status; AddPayOrderResponse uses the same shape. A
 * missing status reads as 0, unpaid.
 */
package com.jalvivan.readingfamous.response;

import com.jalvivan.readingfamous.base.BaseResponse;

public class QueryOrderResponse extends BaseResponse {

    private OrderInfo result;

    public OrderInfo getResult() {
        return result;
    }

    /**
     * status 0 is unpaid, 1 paid.
     */
    public static class OrderInfo {
        private String id;
        private int status;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }
    }
}
