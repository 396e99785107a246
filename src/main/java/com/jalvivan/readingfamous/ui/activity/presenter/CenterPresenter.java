/*
 * Runs the member purchase flow in three calls that the view makes in order: getList for the
 * levels, addPayOrder with a chosen level id, then queryOrder with the id of the order just
 * created. addPayOrder wraps the level id in an AddPayOrderBean's param before sending it.
 */
package com.jalvivan.readingfamous.ui.activity.presenter;

import com.jalvivan.readingfamous.base.BasePresenter;
import com.jalvivan.readingfamous.bean.AddPayOrderBean;
import com.jalvivan.readingfamous.ui.activity.contract.CenterContract;

/**
 * The VIP centre: member levels, and orders for them.
 */
public class CenterPresenter extends BasePresenter<CenterContract.View> implements CenterContract.Presenter {

    @Override
    public void getList() {
        request(mApiService.memberLevel(), mView::httpCallback);
    }

    public void addPayOrder(String levelId) {
        AddPayOrderBean bean = new AddPayOrderBean();
        AddPayOrderBean.OrderParam param = new AddPayOrderBean.OrderParam();
        param.setLevelId(levelId);
        bean.setParam(param);
        request(mApiService.addPayOrder(bean), mView::httpCallback);
    }

    public void queryOrder(String orderId) {
        request(mApiService.queryOrder(orderId), mView::httpCallback);
    }
}
