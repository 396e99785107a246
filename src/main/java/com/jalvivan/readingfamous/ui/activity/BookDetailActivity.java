/*
 * Shows the book whose id comes in the EXTRA_BOOK_ID extra and keeps the shelf button matched to
 * the star value the server reports. initViewAndData wires the buttons and then asks the presenter
 * for the book. The BookInfo callback fills the title, name, description and cover, and records
 * the star through showStar. A tap on the shelf button asks for the opposite star, and the
 * BaseResponse callback changes mStar only after the server reports success.
 */
package com.jalvivan.readingfamous.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.base.BaseMvpActivity;
import com.jalvivan.readingfamous.base.BaseResponse;
import com.jalvivan.readingfamous.bean.RemoveBookBean;
import com.jalvivan.readingfamous.response.BookInfo;
import com.jalvivan.readingfamous.response.DailyReadingListResponse;
import com.jalvivan.readingfamous.ui.activity.contract.BookDetailContract;
import com.jalvivan.readingfamous.ui.activity.presenter.BookDetailPresenter;
import com.jalvivan.readingfamous.utils.CommUtils;
import com.jalvivan.readingfamous.utils.TitleBarUtils;

/**
 * One book, and the button that puts it on the shelf (star 1) or takes it off (star 2); signed out,
 * the button opens LoginActivity.
 */
public class BookDetailActivity extends BaseMvpActivity<BookDetailPresenter> implements BookDetailContract.View {

    /**
     * Key of the string extra that BookStoreFragment and ClassifyFragment fill with the id of the
     * tapped book.
     */
    public static final String EXTRA_BOOK_ID = "book_id";

    /**
     * Read once from the intent and null when the extra is absent; it is then sent unchanged with
     * both the info request and the shelf request.
     */
    private String mBookId;
    /**
     * 1 while the book is on the shelf.
     */
    private int mStar;
    private TextView mTvShelf;
    private TitleBarUtils mTitleBarUtils;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_book_detail;
    }

    @Override
    protected void initViewAndData() {
        mBookId = getIntent().getStringExtra(EXTRA_BOOK_ID);
        mTvShelf = findViewById(R.id.tv_shelf);
        mTitleBarUtils = new TitleBarUtils(this);
        mTitleBarUtils.setLeftImageRes(R.mipmap.ic_arrow_left_black);
        mTitleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvShelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A signed-out user is only sent to LoginActivity; nothing is requested, so mStar
                // and the button stay as they were.
                if (!CommUtils.isLogin(BookDetailActivity.this)) {
                    startActivity(new Intent(BookDetailActivity.this, LoginActivity.class));
                    return;
                }
                RemoveBookBean removeBookBean = new RemoveBookBean();
                RemoveBookBean.RemoveParams removeParams = new RemoveBookBean.RemoveParams();
                removeParams.setBookId(mBookId);
                // Asks for the state opposite the one shown: 1 becomes 2, and any other value
                // becomes 1, including the 0 that mStar holds before the book info arrives.
                removeParams.setStar(mStar == 1 ? 2 : 1);
                removeBookBean.setParam(removeParams);
                mPresenter.addWithRemoveBook(removeBookBean);
            }
        });
        mPresenter.getBookInfo(mBookId);
    }

    @Override
    public void httpCallback(BookInfo data) {
        // On a failed reply the views keep their layout contents and mStar keeps its old value.
        if (data.isSuccess()) {
            DailyReadingListResponse.BookListInfo book = data.getResult();
            mTitleBarUtils.setMiddleTitleText(book.getName());
            ((TextView) findViewById(R.id.tv_book_name)).setText(book.getName());
            ((TextView) findViewById(R.id.tv_book_desc)).setText(book.getStDesc());
            Glide.with(this).load(book.getCoverImgUrl()).into((ImageView) findViewById(R.id.iv_book_cover));
            showStar(book.getStar());
        }
    }

    @Override
    public void httpCallback(BaseResponse data) {
        if (data.isSuccess()) {
            // Flips the recorded state the same way the request did, so with mStar 2 a successful
            // add calls showStar(1).
            showStar(mStar == 1 ? 2 : 1);
            // Checked after showStar has run, so the toast reports the new state: with mStar now 1
            // it says the book was added to the shelf.
            ToastUtils.showShort(mStar == 1 ? "已加入书架" : "已移出书架");
        } else {
            ToastUtils.showShort(data.getMessage());
        }
    }

    /**
     * mStar is set only here, from the book info or after a successful change. The label offers
     * the opposite action, remove while star is 1 and add otherwise, and the button is selected
     * only for star 1.
     */
    private void showStar(int star) {
        mStar = star;
        mTvShelf.setText(star == 1 ? "移出书架" : "加入书架");
        mTvShelf.setSelected(star == 1);
    }

    @Override
    public void httpError(String err) {
        ToastUtils.showShort(err);
    }
}
