/*
 * Sign-in details sent inside User: a type code, the identity string that the type selects, and an
 * app id. There are only setters, because Gson reads the fields directly.
 */
package com.jalvivan.readingfamous.dragger.bean;

/**
 * type 2 signs in a guest by device uuid, 3 a WeChat user and 4 a QQ user, by unionInfo.
 */
public class UserInfo {

    private int type;
    private String unionInfo;
    private String appId;

    public void setType(int type) {
        this.type = type;
    }

    public void setUnionInfo(String unionInfo) {
        this.unionInfo = unionInfo;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
