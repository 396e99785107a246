/*
 * Pairs a Presenter that starts login and account-information requests with a View that takes
 * their results.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.dragger.bean.User;
import com.jalvivan.readingfamous.response.AccountInformationResponse;
import com.jalvivan.readingfamous.response.LoginResponse;

public interface BaseLoginContract {

    interface View extends BaseMvpCallback {
        void httpCallback(LoginResponse data);//登录结果返回回调
        void httpCallback(AccountInformationResponse data);//获取账号信息结果返回回调

        /**
         * Shared failure path for both requests; it carries only a message string, so the
         * parameter alone does not tell which call failed.
         */
        void httpError(String err);
    }

    interface Presenter {
        void login(User user);//登录
        void getAccountInformation();//获取账号信息
    }

}
