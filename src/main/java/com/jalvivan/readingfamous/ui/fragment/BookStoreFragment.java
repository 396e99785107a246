/*
 * Fills the book store tab from three requests made at start: banner images added to a
 * LinearLayout, the motto text, and the recommended and newest lists, each in its own three-column
 * grid. Replies come back through separate httpCallback overloads in any order, and each one
 * updates only its own views. Both grids are built by initList, so tapping a book in either grid
 * opens BookDetailActivity with that book's id.
 */
package com.jalvivan.readingfamous.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.adapter.HomeAdapter;
import com.jalvivan.readingfamous.base.BaseMvpFragment;
import com.jalvivan.readingfamous.response.BannerListResponse;
import com.jalvivan.readingfamous.response.BookStoreListResponse;
import com.jalvivan.readingfamous.response.DailyReadingTitleResponse;
import com.jalvivan.readingfamous.ui.activity.BookDetailActivity;
import com.jalvivan.readingfamous.ui.activity.contract.BookStoreContract;
import com.jalvivan.readingfamous.ui.activity.presenter.BookStorePresenter;
import com.jalvivan.readingfamous.utils.CommUtils;

/**
 * The banner, the day's motto, and the recommended and newest books; a book opens its detail.
 */
public class BookStoreFragment extends BaseMvpFragment<BookStorePresenter> implements BookStoreContract.View {

    /**
     * Emptied and rebuilt on every successful banner reply.
     */
    private LinearLayout mLlBanner;
    private TextView mTvMotto;
    private HomeAdapter mRecommendAdapter;
    private HomeAdapter mNewestAdapter;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_book_store;
    }

    @Override
    protected void initViewAndData() {
        mLlBanner = mRootView.findViewById(R.id.ll_banner);
        mTvMotto = mRootView.findViewById(R.id.tv_motto);
        CommUtils.setImmerseLayout(mRootView, getActivity());
        mRecommendAdapter = initList(R.id.rv_recommend);
        mNewestAdapter = initList(R.id.rv_newest);
        mPresenter.getBanner();
        mPresenter.getMottoDaily();
        mPresenter.getBookStoreList();
    }

    /**
     * Returns the adapter so the combined list reply can fill each grid on its own.
     */
    private HomeAdapter initList(int recyclerViewId) {
        RecyclerView recyclerView = mRootView.findViewById(recyclerViewId);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Turns off the grid's own nested scrolling, so the enclosing scroll view moves instead of
        // the grid.
        recyclerView.setNestedScrollingEnabled(false);
        final HomeAdapter adapter = new HomeAdapter(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(getActivity(), BookDetailActivity.class);
                // Reads from this grid's own adapter, captured as final, so a tap in the newest
                // grid never picks a book from the recommended data.
                intent.putExtra(BookDetailActivity.EXTRA_BOOK_ID, adapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    public void httpCallback(BookStoreListResponse data) {
        if (data.isSuccess()) {
            mRecommendAdapter.setNewData(data.getRecommendList());
            mNewestAdapter.setNewData(data.getNewestList());
        }
    }

    @Override
    public void httpCallback(BannerListResponse data) {
        if (data.isSuccess()) {
            // Clearing first keeps a repeated reply from doubling the images.
            mLlBanner.removeAllViews();
            for (BannerListResponse.BannerInfo banner : data.getList()) {
                // Inflating against the parent without attaching keeps item_banner's layout
                // params; the view is attached once, by the addView below.
                ImageView imageView = (ImageView) getLayoutInflater().inflate(R.layout.item_banner, mLlBanner, false);
                mLlBanner.addView(imageView);
                // Glide bound to the fragment stops the load when the fragment is destroyed.
                Glide.with(this).load(banner.getImgUrl()).into(imageView);
            }
        }
    }

    @Override
    public void httpCallback(DailyReadingTitleResponse data) {
        if (data.isSuccess()) {
            mTvMotto.setText(data.getResult());
        }
    }

    @Override
    public void httpError(String err) {
    }
}
