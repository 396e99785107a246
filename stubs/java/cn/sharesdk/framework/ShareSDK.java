/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves; the WeChat and QQ sign-in
 * services are not rebuilt here.
 */
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
