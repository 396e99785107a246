/*
 * Wraps three requests for the sound list screen: the list for a GetResExtListBean, a change to an
 * item's collect state, and a lookup of that state. Each reply goes to the view's httpCallback.
 * The state is passed as a string and sent unchanged.
 */
package com.jalvivan.readingfamous.ui.activity.presenter;

import com.jalvivan.readingfamous.base.BasePresenter;
import com.jalvivan.readingfamous.bean.GetResExtListBean;
import com.jalvivan.readingfamous.ui.activity.contract.BuddhistSoundListContract;

public class BuddhistSoundListPresenter extends BasePresenter<BuddhistSoundListContract.View>
        implements BuddhistSoundListContract.Presenter {

    @Override
    public void getList(GetResExtListBean getResExtListBean) {
        request(mApiService.getPraiseDetailList(getResExtListBean), mView::httpCallback);
    }

    /**
     * state 1 collects the item, 2 gives it up.
     */
    @Override
    public void changeCollect(String collectId, String state) {
        request(mApiService.changeCollectState(collectId, state), mView::httpCallback);
    }

    @Override
    public void getStar(String bookId) {
        request(mApiService.getCollectState(bookId), mView::httpCallback);
    }
}
