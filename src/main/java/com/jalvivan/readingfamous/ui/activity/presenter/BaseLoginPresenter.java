/*
 * Forwards the login and account-information requests to the API service through the shared
 * request helper, sending each reply to the view's httpCallback overload for its type;
 * LoginActivity calls getAccountInformation only after login has returned a token.
 */
package com.jalvivan.readingfamous.ui.activity.presenter;

import com.jalvivan.readingfamous.base.BasePresenter;
import com.jalvivan.readingfamous.dragger.bean.User;
import com.jalvivan.readingfamous.ui.activity.contract.BaseLoginContract;

public class BaseLoginPresenter extends BasePresenter<BaseLoginContract.View> implements BaseLoginContract.Presenter {

    @Override
    public void login(User user) {
        request(mApiService.login(user), mView::httpCallback);
    }

    @Override
    public void getAccountInformation() {
        request(mApiService.accountInformation(), mView::httpCallback);
    }
}
