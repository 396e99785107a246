/*
 * Account reply in which result holds the user's id, membership level and due time; result is null
 * when the reply body has none.
 */
package com.jalvivan.readingfamous.response;

import com.jalvivan.readingfamous.base.BaseResponse;

public class AccountInformationResponse extends BaseResponse {

    private AccountInformationInfo result;

    public AccountInformationInfo getResult() {
        return result;
    }

    /**
     * level 0 is no membership; dueTime is the day the membership ends.
     */
    public static class AccountInformationInfo {
        private String id;
        /**
         * An int, so a reply without a level reads as 0, which means no membership.
         */
        private int level;
        private String dueTime;

        public String getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public String getDueTime() {
            return dueTime;
        }
    }
}
