/*
 * Robolectric tests of the Mine tab, the not-logged-in and VIP screens, the privacy web page and
 * the WeChat entry activity. The tests click views found by id and check texts, started intents,
 * toasts and the requests the ApiStandIn rule recorded. signedInWithWechat only seeds preferences,
 * so a startMain must follow it for the app to log in as that WeChat user. Robolectric only
 * records the intents an activity starts, so each follow-up screen is built by hand with start().
 */
package com.jalvivan.readingfamous;

import static com.jalvivan.readingfamous.TestHelper.assertStarted;
import static com.jalvivan.readingfamous.TestHelper.nextStarted;
import static com.jalvivan.readingfamous.TestHelper.prefs;
import static com.jalvivan.readingfamous.TestHelper.signedInWithWechat;
import static com.jalvivan.readingfamous.TestHelper.start;
import static com.jalvivan.readingfamous.TestHelper.startMain;
import static com.jalvivan.readingfamous.TestHelper.tab;
import static com.jalvivan.readingfamous.TestHelper.text;
import static com.jalvivan.readingfamous.TestHelper.toast;
import static com.jalvivan.readingfamous.host.ApiStandIn.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.jalvivan.readingfamous.host.ApiStandIn;
import com.jalvivan.readingfamous.ui.MainActivity;
import com.jalvivan.readingfamous.ui.activity.LoginActivity;
import com.jalvivan.readingfamous.ui.activity.NotLoginActivity;
import com.jalvivan.readingfamous.ui.activity.VipActivity;
import com.jalvivan.readingfamous.ui.activity.WebUrlActivity;
import com.jalvivan.readingfamous.ui.fragment.MineFragment;
import com.jalvivan.readingfamous.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Rule
    public ApiStandIn api = new ApiStandIn();

    /**
     * Reads from the fragment's own view, not the activity, because the id repeats across tabs.
     */
    private static String state(View mine) {
        return ((TextView) mine.findViewById(R.id.tv_user_state)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        // Tab switches and ButterKnife's next click both wait for the main looper to run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mineShowsTheStateChecksTheVersionAndLogsOut() {
        MainActivity activity = startMain();
        click(activity.findViewById(R.id.ll_main_tab4));
        // Only after the switch has run can the Mine fragment's view be looked up.
        View mine = tab(activity, MineFragment.class);
        assertEquals("未登录", state(mine));
        // As a guest, VIP leads to NotLoginActivity. That screen is then built by hand from a new
        // intent.
        mine.findViewById(R.id.tv_vip).performClick();
        assertStarted(activity, NotLoginActivity.class);
        NotLoginActivity notLogin = start(NotLoginActivity.class, new Intent());
        assertEquals("未登录请先登录", text(notLogin, R.id.tv_context));
        // Tapping the "not logged in, please log in first" text opens sign-in and closes
        // NotLoginActivity.
        notLogin.findViewById(R.id.tv_context).performClick();
        assertStarted(notLogin, LoginActivity.class);
        assertTrue(notLogin.isFinishing());
        mine.findViewById(R.id.tv_version).performClick();
        // The version check answers later, so the test waits for the toast that reports version
        // 1.1.
        idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("发现新版本 1.1", toast());

        // Seeds the WeChat identity and restarts the app, which then logs in as local-Wechat, as
        // in LoginTest.
        signedInWithWechat();
        activity = startMain();
        click(activity.findViewById(R.id.ll_main_tab4));
        View signedIn = tab(activity, MineFragment.class);
        // The state now reads "logged in" with the saved loginType, and the member text reads
        // "ordinary user".
        assertEquals("已登录（Wechat）", state(signedIn));
        assertEquals("普通用户", text(activity, R.id.tv_member));
        signedIn.findViewById(R.id.tv_vip).performClick();
        assertStarted(activity, VipActivity.class);

        // Log out goes through also when the API no longer knows the token.
        prefs().putValue("token", "dropped");
        signedIn.findViewById(R.id.tv_logout).performClick();
        // Logout returns the state text to "not logged in" and toasts that the user has logged
        // out. After that, home asks for sign-in again.
        idleUntil(() -> state(signedIn).equals("未登录"));
        assertEquals("已退出登录", toast());
        activity.findViewById(R.id.ll_main_tab).performClick();
        assertStarted(activity, LoginActivity.class);
    }

    @Test
    public void vipShowsTheLevelsAndBuyingLeavesTheOrderUnpaid() {
        signedInWithWechat();
        startMain();
        VipActivity vip = start(VipActivity.class, new Intent());
        // The prices arrive later, so the test waits for the first one before reading the rest.
        idleUntil(() -> text(vip, R.id.tv_ydhy_price).equals("12"));
        assertEquals("198", text(vip, R.id.tv_yjhy_price));
        assertEquals("原价¥128", text(vip, R.id.tv_ndhy_yj));

        // Buying with no membership type chosen only shows a toast asking for one.
        click(vip.findViewById(R.id.img_ljgm));
        assertEquals("请选择会员类型", toast());
        // Choosing fl_ndhy selects it alone, sets the type name to the annual membership and the
        // price to ¥68.
        click(vip.findViewById(R.id.fl_ndhy));
        assertTrue(vip.findViewById(R.id.fl_ndhy).isSelected());
        assertFalse(vip.findViewById(R.id.fl_yjhy).isSelected());
        assertEquals("年度会员", text(vip, R.id.tv_hy_type));
        assertEquals("¥68", text(vip, R.id.tv_price));

        click(vip.findViewById(R.id.img_ljgm));
        // Buying creates order o1, and the app then fetches it. The wait needs both that GET and a
        // second toast, because the first toast was the pick-a-type one.
        idleUntil(() -> api.requests().stream().anyMatch(r -> r.startsWith("GET /order/o1")) && ShadowToast.shownToastCount() == 2);
        // The order stays unpaid because no payment method is available in the test.
        assertEquals("订单未支付：暂无可用的支付方式", toast());
        click(vip.findViewById(R.id.tv_gmxz));
        assertTrue(vip.findViewById(R.id.fl_view).isShown());
    }

    @Test
    public void privacyLinkOpensThePageThatGetsTheNames() {
        MainActivity activity = startMain();
        // The privacy dialog from the first start offers the agreement link. The intent it starts
        // is built into a WebUrlActivity by hand.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agreement).performClick();
        Intent page = nextStarted(activity);
        WebUrlActivity web = start(WebUrlActivity.class, page);
        assertEquals("用户协议", text(web, R.id.tv_title_middle));
        WebView webView = web.findViewById(R.id.webView);
        // The agreement is the #agreement fragment of the bundled privacy.html asset.
        assertEquals("file:///android_asset/privacy.html#agreement", shadowOf(webView).getLastLoadedUrl());

        // Robolectric runs no page loads, so onPageFinished is called directly with the URL extra.
        // The app answers by loading a javascript: URL that calls getFromAndroid with a quoted
        // name string.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, page.getStringExtra(WebUrlActivity.URL));
        assertEquals("javascript:getFromAndroid(\"Jalvivan,读名著\")", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void wechatEntryShowsExtInfoOrOpensTheApp() {
        WXMediaMessage message = new WXMediaMessage();
        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "来自微信的消息";
        message.mediaObject = extend;
        // With ACTION_SHOW the stub handler passes the message to onShowMessageFromWXReq. The app
        // toasts the extInfo, and the stub then finishes.
        WXEntryActivity show = start(WXEntryActivity.class,
                new Intent(WechatHandlerActivity.ACTION_SHOW).putExtra(WechatHandlerActivity.EXTRA_MESSAGE, message));
        assertEquals("来自微信的消息", ShadowToast.getTextOfLatestToast());
        assertTrue(show.isFinishing());

        // Without ACTION_SHOW the stub calls onGetMessageFromWXReq instead, and the app opens
        // MainActivity.
        WXEntryActivity open = start(WXEntryActivity.class, new Intent().putExtra(WechatHandlerActivity.EXTRA_MESSAGE, message));
        assertStarted(open, MainActivity.class);
    }
}
