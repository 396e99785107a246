/*
 * Forwards the version check and the logout request to the API service and hands each reply to the
 * view's httpCallback; neither method clears stored login data itself.
 */
package com.jalvivan.readingfamous.ui.activity.presenter;

import com.jalvivan.readingfamous.base.BasePresenter;
import com.jalvivan.readingfamous.bean.VersionUpdataBean;
import com.jalvivan.readingfamous.ui.activity.contract.MineContract;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    @Override
    public void settingVersion(VersionUpdataBean versionUpdataBean) {
        request(mApiService.versionUpdata(versionUpdataBean), mView::httpCallback);
    }

    @Override
    public void logOut() {
        request(mApiService.logOut(), mView::httpCallback);
    }
}
