/*
 * Same shape as BaseLoginContract: the Presenter logs in a User and fetches account information,
 * and the View takes a LoginResponse, an AccountInformationResponse or an error.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.dragger.bean.User;
import com.jalvivan.readingfamous.response.AccountInformationResponse;
import com.jalvivan.readingfamous.response.LoginResponse;

public interface LoginContract {

    interface View extends BaseMvpCallback {
        void httpCallback(LoginResponse data);

        void httpCallback(AccountInformationResponse data);

        void httpError(String err);
    }

    interface Presenter {
        void login(User user);
        void getAccountInformation();

    }
}
