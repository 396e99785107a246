/*
 * Home screen: shows the user's books in a three-column grid, lets the user open a book's details
 * or remove it through a confirmation overlay, and switches to an empty-state label when the list
 * request fails. The list is requested through HomePresenter whenever the fragment becomes visible
 * while the user is logged in, and again after a successful removal. mCurIndex is the shared state
 * linking a tapped row to the overlay and to the removal request, so it must be set before either
 * is shown or sent.
 */
package com.jalvivan.readingfamous.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.adapter.HomeAdapter;
import com.jalvivan.readingfamous.base.BaseMvpFragment;
import com.jalvivan.readingfamous.base.BaseResponse;
import com.jalvivan.readingfamous.bean.GetBookListBean;
import com.jalvivan.readingfamous.bean.RemoveBookBean;
import com.jalvivan.readingfamous.response.BookInfo;
import com.jalvivan.readingfamous.response.BookListResponse;
import com.jalvivan.readingfamous.ui.MainActivity;
import com.jalvivan.readingfamous.ui.activity.BookDetailActivity;
import com.jalvivan.readingfamous.ui.activity.contract.HomeContract;
import com.jalvivan.readingfamous.ui.activity.presenter.HomePresenter;
import com.jalvivan.readingfamous.utils.CommUtils;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    private TextView mTvEmpty;
    private RecyclerView mRvList;
    private HomeAdapter mHomeAdapter;
    private FrameLayout mFlRoot;
    private EditText mEditSearch;
    private TextView mTvChapterName;
    private ImageView mIvBookCover;
    private FrameLayout mFlBg;
    private ImageView mIvRemoveBookCover;
    private TextView mTvRemoveBookName;
    private LinearLayout mLlRemoveLayout;
    private TextView mTvRemoveBook;
    /**
     * Adapter position of the last tapped or remove-clicked book; showRemoveLayout and removeBook
     * both read it from the adapter's current data.
     */
    private int mCurIndex;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_main_home;
    }

    @Override
    protected void initViewAndData() {
        mTvEmpty = mRootView.findViewById(R.id.tv_empty);
        mRvList = mRootView.findViewById(R.id.rv_list);
        mFlRoot = mRootView.findViewById(R.id.fl_root);
        mEditSearch = mRootView.findViewById(R.id.edit_search);
        //当前习读
        mTvChapterName = mRootView.findViewById(R.id.tv_chapter_name);
        mIvBookCover = mRootView.findViewById(R.id.iv_book_cover);
        //移除
        mFlBg = mRootView.findViewById(R.id.fl_bg);
        mIvRemoveBookCover = mRootView.findViewById(R.id.iv_remove_book_cover);
        mTvRemoveBookName = mRootView.findViewById(R.id.tv_remove_book_name);
        mLlRemoveLayout = mRootView.findViewById(R.id.ll_remove_layout);
        mTvRemoveBook = mRootView.findViewById(R.id.tv_remove_book);

        CommUtils.setImmerseLayout(mFlRoot, getActivity());
        // The fragment itself handles clicks for the remove button, the overlay background and the
        // empty label; onClick passes each view to the base class first.
        mTvRemoveBook.setOnClickListener(this);
        mFlBg.setOnClickListener(this);
        mTvEmpty.setOnClickListener(this);

        initAdapter();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on each return to visibility, so the grid reloads after the user comes back from
        // BookDetailActivity; no request is sent while logged out.
        if (CommUtils.isLogin(getActivity())){
            requestList();
        }
    }


    @Override
    public void httpError(String msg) {

    }

    private void requestList() {
        GetBookListBean getBookListBean = new GetBookListBean();
        GetBookListBean.BookListParam bookListParam = new GetBookListBean.BookListParam();
        getBookListBean.setParam(bookListParam);
        // The request carries a BookListParam with no fields set here.
        mPresenter.getHomeList(getBookListBean);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The background only receives taps while visible, so this normally hides the overlay; the
        // VISIBLE branch reuses mCurIndex from the last selection.
        if (mFlBg == v) {
            if (mFlBg.isShown()) {
                showRemoveLayout(View.GONE);
            } else {
                showRemoveLayout(View.VISIBLE);
            }
        } else if (mTvRemoveBook == v) {
            removeBook();
        }else if (mTvEmpty == v){
            ((MainActivity)getActivity()).onSelectedClassify();
        }
    }

    private void initAdapter() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRvList.setLayoutManager(gridLayoutManager);
        mHomeAdapter = new HomeAdapter();
        mRvList.setAdapter(mHomeAdapter);

        mHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCurIndex = position;
                Intent intent = new Intent(getActivity(), BookDetailActivity.class);
                intent.putExtra(BookDetailActivity.EXTRA_BOOK_ID, mHomeAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        mHomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row's iv_remove child open the overlay; any other child view
                // passed here is ignored.
                if (view.getId() == R.id.iv_remove) {
                    mCurIndex = position;
                    showRemoveLayout(View.VISIBLE);
                }
            }
        });
    }

    private void showRemoveLayout(int visible) {
        // Cover and name are filled only when showing; hiding just changes visibility, so the
        // hidden views keep their old content.
        if (visible == View.VISIBLE) {
            String bookName = mHomeAdapter.getData().get(mCurIndex).getName();
            String coverImgUrl = mHomeAdapter.getData().get(mCurIndex).getCoverImgUrl();
            mTvRemoveBookName.setText(bookName);
            Glide.with(getActivity()).load(coverImgUrl).into(mIvRemoveBookCover);
        }
        // Background and panel always change together, so the overlay is either fully shown or
        // fully hidden.
        mFlBg.setVisibility(visible);
        mLlRemoveLayout.setVisibility(visible);
    }

    private void removeBook() {
        // The id comes from the same mCurIndex row shown in the overlay, so the list must not
        // change between showing the overlay and tapping remove.
        String bookId = mHomeAdapter.getData().get(mCurIndex).getId();
        RemoveBookBean removeBookBean = new RemoveBookBean();
        RemoveBookBean.RemoveParams removeParams = new RemoveBookBean.RemoveParams();
        removeParams.setBookId(bookId);
        removeParams.setStar(2);
        removeBookBean.setParam(removeParams);
        mPresenter.removeBook(removeBookBean);
    }

    @Override
    public void httpCallback(BookInfo bookInfo) {

    }

    @Override
    public void httpCallback(BookListResponse bookListResponse) {
        // Success swaps in the new list and shows the grid; any failure hides the grid and shows
        // the empty label, which on tap calls MainActivity.onSelectedClassify.
        if (bookListResponse.isSuccess()) {
            mHomeAdapter.setNewData(bookListResponse.getList());
            mTvEmpty.setVisibility(View.GONE);
            mRvList.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.VISIBLE);
            mRvList.setVisibility(View.GONE);
        }
    }

    @Override
    public void httpCallback(BaseResponse response) {
        // Reply to removeBook: on success the overlay closes and the list is fetched again so the
        // removed book disappears; on failure nothing changes and the overlay stays open.
        if (response.isSuccess()) {
            ToastUtils.showShort("移除成功");
            showRemoveLayout(View.GONE);
            requestList();
        }
    }

}
