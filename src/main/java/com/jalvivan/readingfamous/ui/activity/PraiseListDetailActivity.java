/*
 * Shows one parent item passed in the Intent, with its cover, description and count in a header,
 * and loads its child items into a list. request sends a GetResExtListBean whose parentId is the
 * parent's id, and the list callback fills the adapter on success. Tapping a child sends a user
 * who is not logged in to LoginActivity. Otherwise it opens MusicPlayerActivity with the whole
 * loaded list and the tapped position. The other presenter callbacks do nothing.
 */
package com.jalvivan.readingfamous.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.adapter.PlayerMusicListAdapter;
import com.jalvivan.readingfamous.base.BaseMvpActivity;
import com.jalvivan.readingfamous.base.BaseResponse;
import com.jalvivan.readingfamous.bean.GetResExtListBean;
import com.jalvivan.readingfamous.response.BookInfo;
import com.jalvivan.readingfamous.response.DailyReadingListResponse;
import com.jalvivan.readingfamous.ui.activity.contract.BuddhistSoundListContract;
import com.jalvivan.readingfamous.ui.activity.presenter.BuddhistSoundListPresenter;
import com.jalvivan.readingfamous.utils.CommUtils;
import com.jalvivan.readingfamous.utils.GlideUtil;
import com.jalvivan.readingfamous.utils.TitleBarUtils;

public class PraiseListDetailActivity extends BaseMvpActivity<BuddhistSoundListPresenter> implements BuddhistSoundListContract.View {

    public static String PARENT_BEAN = "parent_bean";
    public static String FY_TYPE = "FY";
    public static String FS_TYPE = "FS";

    private ImageView mIvTopBg;
    private ImageView mIvBookCover;
    private TextView mTvSoundCount;
    private RecyclerView mRvList;
    private PlayerMusicListAdapter mPlayerMusicListAdapter;
    private DailyReadingListResponse.BookListInfo mBookListInfo;
    private LinearLayout mLlRootLayout;
    private TextView mTvBookDesc;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_praise_list_detail;
    }

    @Override
    protected void initViewAndData() {

        // Null when the extra is missing. Both the header block and request then skip their work,
        // so the screen keeps an empty list.
        mBookListInfo = (DailyReadingListResponse.BookListInfo) getIntent().getSerializableExtra(PARENT_BEAN);
        mRvList = findViewById(R.id.rv_list);
        mIvTopBg = findViewById(R.id.iv_bg);
        mIvBookCover = findViewById(R.id.iv_book_cover);
        mTvSoundCount = findViewById(R.id.tv_sound_count);
        mLlRootLayout = findViewById(R.id.ll_root);
        mTvBookDesc = findViewById(R.id.tv_book_desc);
        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setTitleBgRes(0);
        titleBarUtils.setMiddleTextColor(Color.WHITE);
        titleBarUtils.setLeftImageRes(R.mipmap.ic_arrow_left_black);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (mBookListInfo != null) {
            mTvBookDesc.setText(mBookListInfo.getStDesc());
            // A getLookCount of 12 shows as 共12首.
            mTvSoundCount.setText("共" + mBookListInfo.getLookCount() + "首");
            titleBarUtils.setMiddleTitleText(mBookListInfo.getName());
            GlideUtil.loadBg(this, mBookListInfo.getCoverImgUrl(), mIvTopBg);
            Glide.with(this).load(mBookListInfo.getCoverImgUrl()).into(mIvBookCover);
        }
        initAdapter();
        request();
    }

    @Override
    public void httpError(String message) {

    }

    @Override
    public void httpCallback(BaseResponse baseResponse) {

    }

    @Override
    public void httpCallback(BookInfo bookInfo) {

    }

    @Override
    public void httpCallback(DailyReadingListResponse buddhistSoundListResponse) {
        // On failure the adapter keeps whatever data it had.
        if (buddhistSoundListResponse.isSuccess()) {
            mPlayerMusicListAdapter.setNewData(buddhistSoundListResponse.getList());
        }
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvList.setLayoutManager(layoutManager);
        mPlayerMusicListAdapter = new PlayerMusicListAdapter(false);
        mRvList.setAdapter(mPlayerMusicListAdapter);
        mPlayerMusicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Not logged in: open LoginActivity and stay on this screen, without opening the
                // player.
                if (!CommUtils.isLogin(PraiseListDetailActivity.this)) {
                    Intent intent = new Intent(PraiseListDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // The adapter's current data is wrapped in a fresh response. MusicPlayerActivity
                // reads it back with getSerializableExtra under LIST_DATA and starts at position,
                // so the tapped row and the played item match.
                DailyReadingListResponse buddhistSoundListResponse = new DailyReadingListResponse();
                buddhistSoundListResponse.setList(mPlayerMusicListAdapter.getData());

                Intent intent = new Intent(PraiseListDetailActivity.this, MusicPlayerActivity.class);
                intent.putExtra(MusicPlayerActivity.LIST_DATA, buddhistSoundListResponse);
                intent.putExtra(MusicPlayerActivity.CHOOSE_INDEX, position);
                startActivity(intent);
            }
        });
    }

    private void request() {
        // No parent means no parent id to query by, so nothing is requested.
        if (mBookListInfo == null) {
            return;
        }
        GetResExtListBean bean = new GetResExtListBean();
        GetResExtListBean.BookListParam param = new GetResExtListBean.BookListParam();
        param.setParentId(mBookListInfo.getId());
        bean.setParam(param);
        mPresenter.getList(bean);
    }
}
