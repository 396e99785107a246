/*
 * Fetches the works under a parent from one of two endpoints chosen by a flag, and every reply
 * reaches the view's httpCallback.
 */
package com.jalvivan.readingfamous.ui.activity.presenter;

import com.jalvivan.readingfamous.base.BasePresenter;
import com.jalvivan.readingfamous.bean.GetResExtListBean;
import com.jalvivan.readingfamous.ui.activity.contract.FamousWorksContract;

public class FamousWorksPresenter extends BasePresenter<FamousWorksContract.View> implements FamousWorksContract.Presenter {

    /**
     * FamousWorksLearnListActivity calls this form, so that screen always gets the reading list.
     */
    @Override
    public void getList(GetResExtListBean getResExtListBean) {
        getList(getResExtListBean, false);
    }

    /**
     * type true asks for the listening list, false for the reading list; both come from res-ext/list.
     */
    @Override
    public void getList(GetResExtListBean getResExtListBean, boolean type) {
        request(type ? mApiService.getListenSoundData(getResExtListBean) : mApiService.getDailyReading(getResExtListBean),
                mView::httpCallback);
    }
}
