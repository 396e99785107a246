/*
 * Lists the works under the parent id passed in the "id" extra and sends a tapped work to
 * PraiseListDetailActivity. The request goes through FamousWorksPresenter's one-argument getList,
 * which always uses the reading-list endpoint. Each successful reply replaces the adapter's rows.
 * The click handler then reads the tapped work from those rows and passes the whole object, not
 * only its id, under PARENT_BEAN.
 */
package com.jalvivan.readingfamous.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.adapter.FamousWorksAdapter;
import com.jalvivan.readingfamous.base.BaseMvpActivity;
import com.jalvivan.readingfamous.bean.GetResExtListBean;
import com.jalvivan.readingfamous.response.DailyReadingListResponse;
import com.jalvivan.readingfamous.ui.activity.contract.FamousWorksContract;
import com.jalvivan.readingfamous.ui.activity.presenter.FamousWorksPresenter;
import com.jalvivan.readingfamous.utils.TitleBarUtils;

/**
 * The works under the famous-works item whose id comes in the "id" extra; a work opens its pieces.
 */
public class FamousWorksLearnListActivity extends BaseMvpActivity<FamousWorksPresenter> implements FamousWorksContract.View {

    /**
     * Holds the rows shown in the list; the item click reads the tapped work back from this
     * adapter's data.
     */
    private FamousWorksAdapter mFamousWorksAdapter;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_famous_works_learn_list;
    }

    @Override
    protected void initViewAndData() {
        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText("作品列表");
        titleBarUtils.setLeftImageRes(R.mipmap.ic_arrow_left_black);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mFamousWorksAdapter = new FamousWorksAdapter();
        rvList.setAdapter(mFamousWorksAdapter);
        mFamousWorksAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FamousWorksLearnListActivity.this, PraiseListDetailActivity.class);
                // The position indexes the adapter's current data, which the last successful reply
                // replaced whole. Putting an object into an Intent extra requires it to be
                // Serializable or Parcelable.
                intent.putExtra(PraiseListDetailActivity.PARENT_BEAN, mFamousWorksAdapter.getData().get(position));
                startActivity(intent);
            }
        });
        GetResExtListBean bean = new GetResExtListBean();
        GetResExtListBean.BookListParam param = new GetResExtListBean.BookListParam();
        // If the "id" extra is missing, the request goes out with a null parent id.
        param.setParentId(getIntent().getStringExtra("id"));
        bean.setParam(param);
        mPresenter.getList(bean);
    }

    @Override
    public void httpCallback(DailyReadingListResponse data) {
        if (data.isSuccess()) {
            // setNewData replaces the current rows rather than appending to them.
            mFamousWorksAdapter.setNewData(data.getList());
        }
    }

    /**
     * Errors are dropped silently, so a failed load leaves the list as it was, empty on first
     * load.
     */
    @Override
    public void httpError(String err) {
    }
}
