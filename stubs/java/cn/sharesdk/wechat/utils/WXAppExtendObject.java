/*
 * Stand-in for ShareSDK's WXAppExtendObject: the app-extend media object with its extInfo.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
