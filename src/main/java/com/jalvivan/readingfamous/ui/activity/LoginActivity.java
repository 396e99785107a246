/*
 * Runs a two-step sign-in. The ShareSDK platform picked by the tapped button authorizes the user,
 * and login() sends that platform's user id to the API. A reply carrying a token then triggers an
 * account lookup. Values go into the "Shared" preferences in two rounds: the login type, user id
 * and token first, then the member id, level and due time. The screen closes only after the second
 * round succeeds.
 */
package com.jalvivan.readingfamous.ui.activity;

import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.base.BaseMvpActivity;
import com.jalvivan.readingfamous.dragger.bean.User;
import com.jalvivan.readingfamous.dragger.bean.UserInfo;
import com.jalvivan.readingfamous.response.AccountInformationResponse;
import com.jalvivan.readingfamous.response.LoginResponse;
import com.jalvivan.readingfamous.ui.activity.contract.BaseLoginContract;
import com.jalvivan.readingfamous.ui.activity.presenter.BaseLoginPresenter;
import com.jalvivan.readingfamous.utils.MySharedPreferences;
import com.jalvivan.readingfamous.utils.TitleBarUtils;

import java.util.HashMap;

/**
 * Signs in through WeChat (type 3) or QQ (type 4), then logs in to the API with that user id and
 * stores the token and the account as MainActivity does.
 */
public class LoginActivity extends BaseMvpActivity<BaseLoginPresenter> implements BaseLoginContract.View, View.OnClickListener {

    private MySharedPreferences mMySharedPreferences;
    /**
     * Set in login() and written to preferences only once the API has returned a token.
     */
    private String mLoginType;
    /**
     * Set together with mLoginType and kept until the login reply arrives.
     */
    private String mUserId;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewAndData() {
        mMySharedPreferences = new MySharedPreferences(this, "Shared");
        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText("登录");
        titleBarUtils.setLeftImageRes(R.mipmap.ic_arrow_left_black);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_wechat_login).setOnClickListener(this);
        findViewById(R.id.tv_qq_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the WeChat button selects QQ; only the two login buttons are wired
        // to this listener.
        Platform platform = ShareSDK.getPlatform(v.getId() == R.id.tv_wechat_login ? Wechat.NAME : QQ.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // The platform's name picks the login type, and its stored user id is sent to the
                // API as the union info.
                login(platform.getName(), platform.getDb().getUserId());
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showShort("登录失败");
            }

            // Cancelling leaves the screen open and stores nothing.
            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        // The outcome arrives later through the listener set just above, not as a return value.
        platform.showUser(null);
    }

    private void login(String loginType, String userId) {
        mLoginType = loginType;
        mUserId = userId;
        UserInfo userInfo = new UserInfo();
        // Any platform name other than Wechat.NAME, which here can only be QQ, maps to type 4.
        userInfo.setType(Wechat.NAME.equals(loginType) ? 3 : 4);
        userInfo.setUnionInfo(userId);
        userInfo.setAppId("YOUR_WECHAT_APP_ID");
        User user = new User();
        user.setParam(userInfo);
        mPresenter.login(user);
    }

    @Override
    public void httpCallback(LoginResponse response) {
        // The sign-in is stored only once the API has logged the user in.
        if (response.isSuccess() && !TextUtils.isEmpty(response.getResult())) {
            mMySharedPreferences.putValue("loginType", mLoginType);
            mMySharedPreferences.putValue("userId", mUserId);
            mMySharedPreferences.putValue("token", response.getResult());
            // Runs only after the token has been saved; the reply comes back through the
            // AccountInformationResponse callback.
            mPresenter.getAccountInformation();
        } else {
            ToastUtils.showShort(response.getMessage());
        }
    }

    @Override
    public void httpCallback(AccountInformationResponse response) {
        // If this step fails, nothing is shown and the screen stays open, while the login type,
        // user id and token from the first step remain stored.
        if (response.isSuccess() && response.getResult() != null) {
            AccountInformationResponse.AccountInformationInfo result = response.getResult();
            mMySharedPreferences.putValue("MemberUser", result.getId());
            mMySharedPreferences.putValue("level", result.getLevel());
            mMySharedPreferences.putValue("dueTime", result.getDueTime());
            ToastUtils.showShort("登录成功");
            finish();
        }
    }

    @Override
    public void httpError(String err) {
        // A failure in either request shows the same generic failure toast.
        ToastUtils.showShort("登录失败");
    }
}
