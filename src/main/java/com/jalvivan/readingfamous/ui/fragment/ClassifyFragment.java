/*
 * Drives a class bar and a search box over one three-column book grid. initViewAndData builds one
 * TextView per entry in the class_names array and then selects the first entry, which loads every
 * class. Tapping an entry selects only that entry and requests its class. The search button
 * requests by keyword, or asks for all classes when the keyword is blank. Every successful reply
 * replaces the grid and shows the empty label when the list is empty.
 */
package com.jalvivan.readingfamous.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.adapter.HomeAdapter;
import com.jalvivan.readingfamous.base.BaseMvpFragment;
import com.jalvivan.readingfamous.response.BookExtTopListResponse;
import com.jalvivan.readingfamous.ui.activity.BookDetailActivity;
import com.jalvivan.readingfamous.ui.activity.contract.ClassifyContract;
import com.jalvivan.readingfamous.ui.activity.presenter.ClassifyPresenter;
import com.jalvivan.readingfamous.utils.CommUtils;
import com.jalvivan.readingfamous.utils.ListUtils;

/**
 * The books of every class or of the chosen one, or those whose name holds the searched keyword; a
 * book opens its detail.
 */
public class ClassifyFragment extends BaseMvpFragment<ClassifyPresenter> implements ClassifyContract.View {

    private EditText mEditSearch;
    /**
     * Shown after a successful reply whose list is empty, and hidden otherwise.
     */
    private TextView mTvEmpty;
    private LinearLayout mLlClass;
    private HomeAdapter mHomeAdapter;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void initViewAndData() {
        mEditSearch = mRootView.findViewById(R.id.edit_search);
        mTvEmpty = mRootView.findViewById(R.id.tv_empty);
        mLlClass = mRootView.findViewById(R.id.ll_class);
        RecyclerView rvList = mRootView.findViewById(R.id.rv_list);
        CommUtils.setImmerseLayout(mRootView, getActivity());
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mHomeAdapter = new HomeAdapter(false);
        rvList.setAdapter(mHomeAdapter);
        mHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), BookDetailActivity.class);
                intent.putExtra(BookDetailActivity.EXTRA_BOOK_ID, mHomeAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        mRootView.findViewById(R.id.tv_search).setOnClickListener(this);
        String[] classNames = getResources().getStringArray(R.array.class_names);
        for (int i = 0; i < classNames.length; i++) {
            // Styled with R.style.VipCard through the four-argument View constructor, which
            // requires API level 21 or later.
            TextView tvClass = new TextView(getActivity(), null, 0, R.style.VipCard);
            tvClass.setText(classNames[i]);
            // Entry 0 carries a null tag, which means every class; entry i carries the string of i
            // as its class id, so the third entry sends "2" and the array order must match those
            // ids.
            tvClass.setTag(i == 0 ? null : String.valueOf(i));
            tvClass.setOnClickListener(this);
            mLlClass.addView(tvClass);
        }
        // Treats the first entry as tapped, which loads all classes on start; class_names must
        // have at least one item for getChildAt(0) to return a view.
        onClick(mLlClass.getChildAt(0));
    }

    @Override
    public void onClick(View v) {
        // Every view other than the search button is handled as a class entry.
        if (v.getId() != R.id.tv_search) {
            // A class entry: its tag is the class id, none for every class.
            for (int i = 0; i < mLlClass.getChildCount(); i++) {
                // Compares views by identity, so exactly the tapped entry ends up selected.
                mLlClass.getChildAt(i).setSelected(mLlClass.getChildAt(i) == v);
            }
            mPresenter.getList((String) v.getTag());
            return;
        }
        // Trimmed, so a keyword of only spaces counts as blank.
        String keyword = mEditSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            // A blank search asks for every class but leaves the class bar's selection unchanged.
            mPresenter.getList(null);
        } else {
            mPresenter.getSearchList(keyword);
        }
    }

    @Override
    public void httpCallback(BookExtTopListResponse data) {
        if (data.isSuccess()) {
            // Replaces the grid whether the reply came from a class request or a search.
            mHomeAdapter.setNewData(data.getList());
            mTvEmpty.setVisibility(ListUtils.isEmpty(data.getList()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void httpError(String err) {
    }
}
