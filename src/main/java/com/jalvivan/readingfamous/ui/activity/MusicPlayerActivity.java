/*
 * Plays a list of audio items handed over in an Intent, starting at a chosen index, and keeps a
 * rotating cover view, the play button, the background and a favourite toggle in step with the
 * audio. Button clicks and list taps change mCurrentItemIndex and call playRecord, which passes
 * the item's content to AudioPlayer. AudioPlayer is given mHandler, whose MSG_START, MSG_COMPLETE
 * and MSG_ERROR cases drive the view; playRecord also posts MSG_ERROR itself when starting fails.
 * The loop and single-repeat flags decide what completion does. The favourite state lives in
 * mStar, read from the presenter for each item and flipped by the title bar's right text.
 */
package com.jalvivan.readingfamous.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.mobiwise.playerview.MusicPlayerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.adapter.PlayerMusicListAdapter;
import com.jalvivan.readingfamous.base.BaseMvpActivity;
import com.jalvivan.readingfamous.base.BaseResponse;
import com.jalvivan.readingfamous.response.BookInfo;
import com.jalvivan.readingfamous.response.DailyReadingListResponse;
import com.jalvivan.readingfamous.ui.activity.contract.BuddhistSoundListContract;
import com.jalvivan.readingfamous.ui.activity.presenter.BuddhistSoundListPresenter;
import com.jalvivan.readingfamous.utils.GlideUtil;
import com.jalvivan.readingfamous.utils.ListUtils;
import com.jalvivan.readingfamous.utils.TitleBarUtils;
import com.jalvivan.readingfamous.utils.audio.AudioPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 播放
 */
public class MusicPlayerActivity extends BaseMvpActivity<BuddhistSoundListPresenter> implements BuddhistSoundListContract.View, View.OnClickListener {

    /**
     * Static, holding the activity only through a WeakReference, so queued messages do not keep a
     * finished activity alive. Bound to the main looper, so every case below touches views on the
     * UI thread.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<MusicPlayerActivity> mActivityWeakReference;

        private MyHandler(Looper mainLooper, MusicPlayerActivity activity) {
            super(mainLooper);
            this.mActivityWeakReference = new WeakReference<MusicPlayerActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity has been collected, get returns null and the message is dropped.
            MusicPlayerActivity activity = mActivityWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case AudioPlayer.MSG_ERROR:
                        //播放错误
                        activity.mMusicPlayerView.stop();
                        activity.mIvPlayerStart.setSelected(false);
                        Log.d("MyHandler", "播放:播放错误 ");
                        break;
                    case AudioPlayer.MSG_COMPLETE:
                        //播放结束
                        activity.mMusicPlayerView.stop();
                        activity.mIvPlayerStart.setSelected(false);
                        // Loop mode moves on through the next button's click handler, so index,
                        // playing flags, progress, playback and the star request all follow the
                        // same path as a manual tap.
                        if(activity.mIsLooperPlayer){
                            // Wrap-around example with 5 items: at index 4 the index becomes -1,
                            // and the next handler's check -1 + 1 < 5 passes, so it plays index 0.
                            // Without this, the check 4 + 1 < 5 fails and playback stops.
                            if (activity.mCurrentItemIndex==activity.mBookListInfos.size()-1){
                                // 下一首会加一，从第一首重新开始
                                activity.mCurrentItemIndex=-1;
                            }
                            activity.mIvPlayerNext.performClick();
                        }else if (activity.mIsSinglePlayer){
                            activity.mIvPlayerStart.performClick();
                        }
                        Log.d("MyHandler", "播放:播放结束 ");
                        break;
                    case AudioPlayer.MSG_START:
                        //播放开始
                        activity.setBg();
                        // Cover, title and background are refreshed here and not at the moment of
                        // switching, so they always match the item that actually started.
                        activity.mMusicPlayerView.setCoverURL(activity.mBookListInfos.get(activity.mCurrentItemIndex).getCoverImgUrl());
                        activity.titleBarUtils.setLeftText(activity.mBookListInfos.get(activity.mCurrentItemIndex).getName());
                        // The view's maximum is the duration divided by 1000, e.g. 185000 becomes
                        // 185.
                        activity.mMusicPlayerView.setMax((int) (activity.mAudioPlayer.getDuration() / 1000));
                        activity.mMusicPlayerView.start();
                        activity.mIvPlayerStart.setSelected(true);
                        Log.d("MyHandler", "播放:播放开始 ");
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Intent extra keys: LIST_DATA holds a DailyReadingListResponse, CHOOSE_INDEX the starting
     * position.
     */
    public static String LIST_DATA = "list_data";
    public static String CHOOSE_INDEX = "choose_index";
    private DailyReadingListResponse mBuddhistSoundListResponse;
    /**
     * Index into mBookListInfos of the item now playing; every get on the list assumes it lies
     * between 0 and size - 1. Only the MSG_COMPLETE case sets it to -1, just before the next
     * handler moves it to 0.
     */
    private int mCurrentItemIndex;
    private TextView mTvClose;
    private ImageView mIvBg;
    /**
     * Stays this empty list when the incoming response has no items.
     */
    private List<DailyReadingListResponse.BookListInfo> mBookListInfos = new ArrayList<>();
    private LinearLayout mLlListLayout;
    private RecyclerView mRvList;
    private PlayerMusicListAdapter mPlayerMusicListAdapter;
    private ImageView mIvPlayerMode;
    private ImageView mIvPlayerPrevious;
    private ImageView mIvPlayerStart;
    private ImageView mIvPlayerNext;
    private ImageView mIvPlayerList;
    private TitleBarUtils titleBarUtils;
    private AudioPlayer mAudioPlayer;
    /**
     * Created with the field, so it exists before initViewAndData builds AudioPlayer with it.
     */
    private final MyHandler mHandler = new MyHandler(Looper.getMainLooper(), this);
    private MusicPlayerView mMusicPlayerView;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_music_player;
    }

    @Override
    protected void initViewAndData() {

        // The response extra is dereferenced without a null check, so callers must always put
        // LIST_DATA. Without CHOOSE_INDEX the first item plays.
        mBuddhistSoundListResponse = (DailyReadingListResponse) getIntent().getSerializableExtra(LIST_DATA);
        mCurrentItemIndex = getIntent().getIntExtra(CHOOSE_INDEX, 0);
        if (!ListUtils.isEmpty(mBuddhistSoundListResponse.getList())) {
            mBookListInfos = mBuddhistSoundListResponse.getList();
        }
        mTvClose = findViewById(R.id.tv_close);
        mLlListLayout = findViewById(R.id.ll_list_layout);
        mIvBg = findViewById(R.id.iv_bg);
        mRvList = findViewById(R.id.rv_list);
        mIvPlayerMode = findViewById(R.id.iv_player_mode);
        mIvPlayerPrevious = findViewById(R.id.iv_player_previous);
        mIvPlayerStart = findViewById(R.id.iv_player_start);
        mIvPlayerNext = findViewById(R.id.iv_player_next);
        mIvPlayerList = findViewById(R.id.iv_player_list);
        mMusicPlayerView = findViewById(R.id.mpv);
        titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setTitleBgRes(0);
        titleBarUtils.getRight_imageview().setVisibility(View.INVISIBLE);
        titleBarUtils.setLeftTextColor(Color.BLACK);
        titleBarUtils.setLeftImageRes(R.mipmap.ic_arrow_left_black);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Favourite toggle: 0 (not yet known) or 2 becomes 1, and 1 becomes 2. The value is set
        // before the request, and the BaseResponse callback reads it to pick its message.
        titleBarUtils.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mStar == 0 || mStar == 2) {
                    mStar = 1;
                } else {
                    mStar = 2;
                }

                requestCollect(mStar);
            }
        });
        initAdapter();
        initMusicPlayer();
        initAudioPlayer();
        mIvPlayerMode.setOnClickListener(this);
        mIvPlayerPrevious.setOnClickListener(this);
        mIvPlayerStart.setOnClickListener(this);
        mIvPlayerNext.setOnClickListener(this);
        mIvPlayerList.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
        // Requires at least one item and an in-range index. Playback starts here, and the cover,
        // title and background are set now for the first item.
        playRecord(mBookListInfos.get(mCurrentItemIndex).getContent());
        titleBarUtils.setLeftText(mBookListInfos.get(mCurrentItemIndex).getName());
        GlideUtil.loadBg(this,mBookListInfos.get(mCurrentItemIndex).getCoverImgUrl(),mIvBg);
        // Asks for the favourite state of the starting item; the answer arrives in
        // httpCallback(BookInfo).
        mPresenter.getStar(mBuddhistSoundListResponse.getList().get(mCurrentItemIndex).getId());
    }

    @Override
    public void httpError(String message) {

    }

    /**
     * Play mode: exactly one of these is true at a time, and loop is the default. The mode button
     * swaps them.
     */
    private boolean mIsLooperPlayer = true;
    private boolean mIsSinglePlayer = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_player_mode:
                //模式
                if (mIsLooperPlayer) {
                    mIsSinglePlayer = true;
                    mIsLooperPlayer = false;
                    mIvPlayerMode.setSelected(true);
                } else {
                    mIsLooperPlayer = true;
                    mIsSinglePlayer = false;
                    mIvPlayerMode.setSelected(false);
                }
                break;
            case R.id.iv_player_previous:
                //上一首
                if (mCurrentItemIndex - 1 >= 0) {
                    for (int i = 0; i < mBookListInfos.size(); i++) {
                        mBookListInfos.get(i).setPlaying(false);
                    }
                    mCurrentItemIndex--;
                    mBookListInfos.get(mCurrentItemIndex).setPlaying(true);
                    //切换上一首歌
                    mMusicPlayerView.setProgress(0);
                    playRecord(mBookListInfos.get(mCurrentItemIndex).getContent());
                    requestItemStar();
                }
                mPlayerMusicListAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_player_start:
                //开始/暂停
                if (mMusicPlayerView.isRotating()) {
                    mMusicPlayerView.stop();
                    mIvPlayerStart.setSelected(false);
                    mAudioPlayer.pause();
                } else {
                    mIvPlayerStart.setSelected(true);
                    playRecord(mBookListInfos.get(mCurrentItemIndex).getContent());
                }
                break;
            case R.id.iv_player_next:
                //下一首
                if (mCurrentItemIndex + 1 < mBookListInfos.size()) {
                    for (int i = 0; i < mBookListInfos.size(); i++) {
                        mBookListInfos.get(i).setPlaying(false);
                    }
                    mCurrentItemIndex++;
                    mBookListInfos.get(mCurrentItemIndex).setPlaying(true);
                    //切换下一首歌
                    mMusicPlayerView.setProgress(0);
                    playRecord(mBookListInfos.get(mCurrentItemIndex).getContent());
                    requestItemStar();
                }
                mPlayerMusicListAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_player_list:
                //列表
                mLlListLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_close:
                //关闭列表
                mLlListLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 收藏
     *
     * @param star 1 收藏 2取消收藏
     */
    private void requestCollect(int star) {
        // Uses the id of the adapter item at the current index. star goes to the presenter as
        // text, "1" or "2".
        mPresenter.changeCollect(mPlayerMusicListAdapter.getData().get(mCurrentItemIndex).getId(), star+"");
    }

    @Override
    public void httpCallback(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            //1 收藏  2取消收藏
            if (mStar != 1) {
                titleBarUtils.getRight_textview().setSelected(false);
                ToastUtils.showShort("取消收藏成功");
            } else {
                titleBarUtils.getRight_textview().setSelected(true);
                ToastUtils.showShort("添加收藏成功");
            }
        } else {
            // On failure mStar is flipped back, so the next tap repeats the same request. From 2
            // it returns to 1. From 1 it goes to 2, including when the tap started at 0.
            mStar = mStar == 1 ? 2 : 1;
        }
    }

    /**
     * Favourite state of the current item: 0 before any answer, 1 favourited, 2 not favourited.
     */
    private int mStar = 0;

    @Override
    public void httpCallback(BookInfo bookInfo) {
        if (bookInfo.isSuccess()) {
            // If the request fails, the previous item's value stays in mStar, and the button below
            // shows that value.
            mStar = bookInfo.getResult().getStar();
        }
        if (mStar != 1) {
            titleBarUtils.getRight_textview().setSelected(false);
        } else {
            titleBarUtils.getRight_textview().setSelected(true);
        }
    }

    /**
     * Called after each switch of piece so the title button matches the new item.
     */
    public void requestItemStar() {
        mPresenter.getStar(mBuddhistSoundListResponse.getList().get(mCurrentItemIndex).getId());

    }

    @Override
    public void httpCallback(DailyReadingListResponse buddhistSoundListResponse) {

    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvList.setLayoutManager(layoutManager);
        mPlayerMusicListAdapter = new PlayerMusicListAdapter(true);
        // The adapter shows mBookListInfos, so the playing flags set by the previous and next
        // buttons appear after notifyDataSetChanged.
        mPlayerMusicListAdapter.setNewData(mBookListInfos);
        mRvList.setAdapter(mPlayerMusicListAdapter);
        mPlayerMusicListAdapter.setOnClickListener(new PlayerMusicListAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // A list tap jumps straight to the tapped position, plays it, refreshes the star
                // and hides the list panel.
                mCurrentItemIndex = position;
                //切换歌
                mMusicPlayerView.setProgress(0);
                playRecord(mBookListInfos.get(mCurrentItemIndex).getContent());
                requestItemStar();
                mLlListLayout.setVisibility(View.GONE);
            }
        });
    }

    private void initMusicPlayer() {
        mMusicPlayerView.setCoverURL(mBookListInfos.get(mCurrentItemIndex).getCoverImgUrl());
    }

    private void initAudioPlayer() {
        mAudioPlayer = new AudioPlayer(this, mHandler);
    }

    /**
     * Creates the player again if it is missing. A failure to start is a playback error.
     */
    private void playRecord(String audioPath) {
        try {
            if (mAudioPlayer == null) {
                initAudioPlayer();
            }
            mAudioPlayer.playUrl(audioPath);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure to start goes through the same MSG_ERROR path as a player error: the cover
            // stops and the button shows paused.
            mHandler.sendEmptyMessage(AudioPlayer.MSG_ERROR);
        }
    }

    public void setBg() {
        // Loads the current item's cover into the background view. Called from MSG_START so it
        // follows the item that started.
        GlideUtil.loadBg(this, mBookListInfos.get(mCurrentItemIndex).getCoverImgUrl(), mIvBg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback when the screen is destroyed. mAudioPlayer is set in initViewAndData, so
        // the null check covers teardown before that has run.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses the audio. The cover and button are reset only if the cover
        // was rotating, so a later tap on start takes the play branch.
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
            if (mMusicPlayerView.isRotating()) {
                mMusicPlayerView.stop();
                mIvPlayerStart.setSelected(false);
            }
        }
    }
}
