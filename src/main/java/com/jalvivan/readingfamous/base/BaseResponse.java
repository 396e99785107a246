/*
 * Gson fills code and message from every reply; subclasses add their payload, and isSuccess checks
 * the code only.
 */
package com.jalvivan.readingfamous.base;

/**
 * The envelope of every API reply: code 200 means success, message says what happened.
 */
public class BaseResponse {

    private int code;
    private String message;

    public boolean isSuccess() {
        return code == 200;
    }

    public String getMessage() {
        return message;
    }
}
