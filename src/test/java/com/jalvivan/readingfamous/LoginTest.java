package com.jalvivan.readingfamous;

import static com.jalvivan.readingfamous.TestHelper.assertStarted;
import static com.jalvivan.readingfamous.TestHelper.prefs;
import static com.jalvivan.readingfamous.TestHelper.start;
import static com.jalvivan.readingfamous.TestHelper.startMain;
import static com.jalvivan.readingfamous.TestHelper.text;
import static com.jalvivan.readingfamous.host.ApiStandIn.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalvivan.readingfamous.host.ApiStandIn;
import com.jalvivan.readingfamous.ui.MainActivity;
import com.jalvivan.readingfamous.ui.activity.LoginActivity;
import com.jalvivan.readingfamous.ui.activity.NotLoginActivity;
import com.jalvivan.readingfamous.utils.CommUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public ApiStandIn api = new ApiStandIn();

    @Test
    public void wechatSignInStoresTheUserAndTheNextStartLogsInAsThem() {
        MainActivity main = startMain();
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_wechat_login).performClick();
        idleUntil(login::isFinishing);

        assertTrue(CommUtils.isLogin(RuntimeEnvironment.getApplication()));
        assertEquals("local-Wechat", prefs().getValue("userId", ""));
        assertTrue(api.requests().stream().anyMatch(r -> r.contains("\"type\":3,\"unionInfo\":\"local-Wechat\"")));
        assertEquals("u2", prefs().getValue("MemberUser", ""));
        assertEquals("登录成功", TestHelper.toast());

        main.findViewById(R.id.ll_main_tab).performClick();
        assertTrue(main.findViewById(R.id.ll_main_tab).isSelected());
        startMain();
        assertTrue(api.requests().stream().filter(r -> r.startsWith("POST /user/login")).reduce((a, b) -> b).get()
                .contains("\"type\":3,\"unionInfo\":\"local-Wechat\""));
        assertEquals("u2", prefs().getValue("MemberUser", ""));
    }

    @Test
    public void qqSignInLogsInWithType4() {
        startMain();
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_qq_login).performClick();
        idleUntil(login::isFinishing);
        assertEquals("QQ", prefs().getValue("loginType", ""));
        assertTrue(api.requests().stream().anyMatch(r -> r.contains("\"type\":4,\"unionInfo\":\"local-QQ\"")));
    }

    @Test
    public void notLoginScreenLeadsToSignIn() {
        NotLoginActivity notLogin = start(NotLoginActivity.class, new Intent());
        assertEquals("未登录请先登录", text(notLogin, R.id.tv_context));
        notLogin.findViewById(R.id.tv_context).performClick();
        assertStarted(notLogin, LoginActivity.class);
        assertTrue(notLogin.isFinishing());
    }
}
