/*
 * Builds the same GetBookExtTopListBean for two endpoints: browsing by class sets only the class
 * id, and searching sets only the name. Both replies reach the same view callback, so whichever
 * reply arrives last fills the list.
 */
package com.jalvivan.readingfamous.ui.activity.presenter;

import com.jalvivan.readingfamous.base.BasePresenter;
import com.jalvivan.readingfamous.bean.GetBookExtTopListBean;
import com.jalvivan.readingfamous.ui.activity.contract.ClassifyContract;

public class ClassifyPresenter extends BasePresenter<ClassifyContract.View> implements ClassifyContract.Presenter {

    /**
     * Without a class id the books of every class come.
     */
    @Override
    public void getList(String rClassId) {
        request(mApiService.getIfChineClassifyData(bean(rClassId, null)), mView::httpCallback);
    }

    @Override
    public void getSearchList(String keyword) {
        request(mApiService.getIfChineClassifyListData(bean(null, keyword)), mView::httpCallback);
    }

    /**
     * Each caller here sets at most one of the two fields; the other stays null in the request.
     */
    private static GetBookExtTopListBean bean(String rClassId, String name) {
        GetBookExtTopListBean bean = new GetBookExtTopListBean();
        GetBookExtTopListBean.BookExtParam param = new GetBookExtTopListBean.BookExtParam();
        param.setRClassId(rClassId);
        param.setName(name);
        bean.setParam(param);
        return bean;
    }
}
