/*
 * Motto reply whose result is a plain string; it is null when the reply lacks one.
 */
package com.jalvivan.readingfamous.response;

import com.jalvivan.readingfamous.base.BaseResponse;

/**
 * result is the day's motto.
 */
public class DailyReadingTitleResponse extends BaseResponse {

    private String result;

    public String getResult() {
        return result;
    }
}
