/*
 * Stand-in for ShareSDK's WechatHandlerActivity. WeChat is not reachable here, so the message
 * comes in the starting intent: EXTRA_MESSAGE holds it, and ACTION_SHOW asks to show it, any
 * other action to open the app.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    public static final String EXTRA_MESSAGE = "wx_message";
    public static final String ACTION_SHOW = "cn.sharesdk.wechat.SHOW_MESSAGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXMediaMessage message = (WXMediaMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        if (ACTION_SHOW.equals(getIntent().getAction())) {
            onShowMessageFromWXReq(message);
        } else {
            onGetMessageFromWXReq(message);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
    }
}
