/*
 * Special subjects: two getList overloads, one taking a refresh flag, plus getDetail with a
 * GetSubBookDetailBean. The View takes a SubjectResponse, a SubjectDetailResponse or an error.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.bean.GetSubBookDetailBean;
import com.jalvivan.readingfamous.response.SubjectDetailResponse;
import com.jalvivan.readingfamous.response.SubjectResponse;

public interface SpecialSubjectContract {
    interface View extends BaseMvpCallback {
        void httpCallback(SubjectResponse data);
        void httpCallback(SubjectDetailResponse data);

        void httpError(String err);
    }

    interface Presenter {
        void getList();
        void getList(boolean refresh);
        void getDetail(GetSubBookDetailBean getSubBookDetailBean);

    }
}
