/*
 * Stand-in for ShareSDK's PlatformDb: the signed-in user's id.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    String mUserId;

    public String getUserId() {
        return mUserId;
    }
}
