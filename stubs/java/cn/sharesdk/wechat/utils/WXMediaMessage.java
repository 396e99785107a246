/*
 * Stand-in for ShareSDK's WXMediaMessage: a message from WeChat and its media object.
 */
package cn.sharesdk.wechat.utils;

import java.io.Serializable;

public class WXMediaMessage implements Serializable {

    public IMediaObject mediaObject;

    public interface IMediaObject extends Serializable {
    }
}
