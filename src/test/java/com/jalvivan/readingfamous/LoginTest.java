/*
 * Robolectric tests of the sign-in screen. Each test starts the app first, so a guest account is
 * in place. It then clicks the WeChat or QQ button on LoginActivity and waits for the activity to
 * finish. Finally it checks the stored preferences, the requests the ApiStandIn rule recorded and
 * the toast. The stub ShareSDK Platform gives each platform the user id "local-" plus its name,
 * which is why the expected ids read local-Wechat and local-QQ.
 */
package com.jalvivan.readingfamous;

import static com.jalvivan.readingfamous.TestHelper.prefs;
import static com.jalvivan.readingfamous.TestHelper.start;
import static com.jalvivan.readingfamous.TestHelper.startMain;
import static com.jalvivan.readingfamous.host.ApiStandIn.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalvivan.readingfamous.host.ApiStandIn;
import com.jalvivan.readingfamous.ui.activity.LoginActivity;
import com.jalvivan.readingfamous.utils.CommUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A fresh rule for each test. Every entry in its requests() list starts with the method and
     * path and also holds the JSON body, so the assertions search entries as plain strings.
     */
    @Rule
    public ApiStandIn api = new ApiStandIn();

    @Test
    public void wechatSignInStoresTheUserAndTheNextStartLogsInAsThem() {
        startMain();
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_wechat_login).performClick();
        // Waiting until the activity finishes lets the sign-in calls complete before any stored
        // value is read.
        idleUntil(login::isFinishing);

        assertTrue(CommUtils.isLogin(RuntimeEnvironment.getApplication()));
        assertEquals("local-Wechat", prefs().getValue("userId", ""));
        // Type 3 goes with WeChat sign-in. The guest start sends type 2 with the uuid, and QQ
        // sends type 4.
        assertTrue(api.requests().stream().anyMatch(r -> r.contains("\"type\":3,\"unionInfo\":\"local-Wechat\"")));
        // MemberUser moves from the guest's u1 to u2 once the WeChat account is in.
        assertEquals("u2", prefs().getValue("MemberUser", ""));
        assertEquals("登录成功", TestHelper.toast());

        // A second start must reuse the saved WeChat identity. reduce((a, b) -> b) keeps the last
        // POST /user/login, and that request must carry type 3 and local-Wechat rather than the
        // guest uuid.
        startMain();
        assertTrue(api.requests().stream().filter(r -> r.startsWith("POST /user/login")).reduce((a, b) -> b).get()
                .contains("\"type\":3,\"unionInfo\":\"local-Wechat\""));
    }

    @Test
    public void qqSignInLogsInWithType4AndAFailedSignInChangesNothing() {
        startMain();
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_qq_login).performClick();
        idleUntil(login::isFinishing);
        assertEquals("QQ", prefs().getValue("loginType", ""));
        assertTrue(api.requests().stream().anyMatch(r -> r.contains("\"type\":4,\"unionInfo\":\"local-QQ\"")));

        // Once the rule's after() has run, the next sign-in is expected to end with the failure
        // toast ("login failed").
        api.after();
        start(LoginActivity.class, new Intent()).findViewById(R.id.tv_wechat_login).performClick();
        // The wait is on the failure toast, not on the activity finishing.
        idleUntil(() -> TestHelper.toast().equals("登录失败"));
        // The failed WeChat attempt must leave the earlier QQ login type untouched.
        assertEquals("QQ", prefs().getValue("loginType", ""));
    }
}
