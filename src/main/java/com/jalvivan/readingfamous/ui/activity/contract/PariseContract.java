/*
 * Two lists and a state change: getCollectList and getMusicList share one query bean type, and
 * changeCollectStateList takes a ChangeCollectStateListBean. The View has callbacks for a list
 * response, a BaseResponse and errors.
 */
package com.jalvivan.readingfamous.ui.activity.contract;

import com.jalvivan.readingfamous.base.BaseMvpCallback;
import com.jalvivan.readingfamous.base.BaseResponse;
import com.jalvivan.readingfamous.bean.ChangeCollectStateListBean;
import com.jalvivan.readingfamous.bean.GetResExtListBean;
import com.jalvivan.readingfamous.response.DailyReadingListResponse;

public interface PariseContract {
    interface View extends BaseMvpCallback {
        void httpCallback(DailyReadingListResponse data);

        void httpCallback(BaseResponse data);


        void httpError(String err);
    }

    interface Presenter {
        void getCollectList(GetResExtListBean getResExtListBean);

        void getMusicList(GetResExtListBean getResExtListBean);

        void changeCollectStateList(ChangeCollectStateListBean changeCollectStateListBean);

    }
}
