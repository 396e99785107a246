/*
 * Sign-in reply holding the token string as its result.
 */
package com.jalvivan.readingfamous.response;

import com.jalvivan.readingfamous.base.BaseResponse;

/**
 * result is the token.
 */
public class LoginResponse extends BaseResponse {

    private String result;

    public String getResult() {
        return result;
    }
}
