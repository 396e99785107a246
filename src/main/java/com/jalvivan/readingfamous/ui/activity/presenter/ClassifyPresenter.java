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
        GetBookExtTopListBean bean = new GetBookExtTopListBean();
        GetBookExtTopListBean.BookExtParam param = new GetBookExtTopListBean.BookExtParam();
        param.setRClassId(rClassId);
        bean.setParam(param);
        request(mApiService.getIfChineClassifyData(bean), mView::httpCallback);
    }

    @Override
    public void getSearchList(String keyword) {
        GetBookExtTopListBean bean = new GetBookExtTopListBean();
        GetBookExtTopListBean.BookExtParam param = new GetBookExtTopListBean.BookExtParam();
        param.setName(keyword);
        bean.setParam(param);
        request(mApiService.getIfChineClassifyListData(bean), mView::httpCallback);
    }
}
