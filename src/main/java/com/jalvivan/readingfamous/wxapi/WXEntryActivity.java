/*
 * Answers requests that WeChat delivers through the ShareSDK handler base class. A get-message
 * request opens this app's launch screen, and a show-message request briefly toasts the extension
 * info carried by an app-extend payload.
 */
package com.jalvivan.readingfamous.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        //启动本应用的启动界面
        Intent iLaunchMyself = getPackageManager().
                   getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        //显示从微信消息中传递过来的消息
        if (wxMediaMessage != null && wxMediaMessage.mediaObject != null
                && (wxMediaMessage.mediaObject instanceof WXAppExtendObject)) {
            // The cast is safe only because of the instanceof check above; null messages and other
            // media types show nothing.
            Toast.makeText(this, ((WXAppExtendObject) wxMediaMessage.mediaObject).extInfo, Toast.LENGTH_SHORT).show();
        }
    }



}
