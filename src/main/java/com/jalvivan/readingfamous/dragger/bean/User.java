/*
 * Wraps a UserInfo as the param of a sign-in request.
 */
package com.jalvivan.readingfamous.dragger.bean;

public class User {

    private UserInfo param;

    public void setParam(UserInfo param) {
        this.param = param;
    }
}
