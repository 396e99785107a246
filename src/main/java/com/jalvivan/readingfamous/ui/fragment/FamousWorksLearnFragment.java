/*
 * Shows a vertical list of works loaded through FamousWorksPresenter, and opens
 * FamousWorksLearnListActivity for the tapped entry. initViewAndData binds the views, wires the
 * adapter and its click handler, then sends one list request. The result comes back through
 * httpCallback, which fills the adapter. mPresenter must already be injected by initInject when
 * that request is sent.
 */
package com.jalvivan.readingfamous.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.adapter.FamousWorksAdapter;
import com.jalvivan.readingfamous.base.BaseMvpFragment;
import com.jalvivan.readingfamous.bean.GetResExtListBean;
import com.jalvivan.readingfamous.response.DailyReadingListResponse;
import com.jalvivan.readingfamous.ui.activity.FamousWorksLearnListActivity;
import com.jalvivan.readingfamous.ui.activity.contract.FamousWorksContract;
import com.jalvivan.readingfamous.ui.activity.presenter.FamousWorksPresenter;
import com.jalvivan.readingfamous.utils.CommUtils;

public class FamousWorksLearnFragment extends BaseMvpFragment<FamousWorksPresenter>
        implements FamousWorksContract.View {

    private RecyclerView mRvList;
    private LinearLayout mLlRoot;
    /**
     * Holds the rows shown in mRvList; click positions index into its data, so both must refer to
     * the same list.
     */
    private FamousWorksAdapter mFamousWorksAdapter;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_famous_works_learn;
    }

    @Override
    protected void initViewAndData() {
        mRvList =  mRootView.findViewById(R.id.rv_list);
        mLlRoot =  mRootView.findViewById(R.id.ll_root);
        CommUtils.setImmerseLayout(mLlRoot, getActivity());
        mFamousWorksAdapter = new FamousWorksAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRvList.setLayoutManager(manager);
        mRvList.setAdapter(mFamousWorksAdapter);
        mFamousWorksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), FamousWorksLearnListActivity.class);
                // The adapter position maps directly to getData(), so the id sent under the "id"
                // extra belongs to the row that was tapped.
                intent.putExtra("id",mFamousWorksAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        // Request body with level "1" and type "MZXX"; it goes out once per initViewAndData call,
        // so this fragment does not refresh the list afterwards.
        GetResExtListBean bean = new GetResExtListBean();
        GetResExtListBean.BookListParam param = new GetResExtListBean.BookListParam();
        param.setLevel("1");
        param.setType("MZXX");
        bean.setParam(param);
        mPresenter.getList(bean);
    }

    @Override
    public void httpError(String msg) {

    }

    @Override
    public void httpCallback(DailyReadingListResponse bookListResponse) {
        // On a failed response the adapter keeps its previous rows (none on first load); on
        // success setNewData replaces them.
        if (bookListResponse.isSuccess()){
            mFamousWorksAdapter.setNewData(bookListResponse.getList());
        }
    }
}
