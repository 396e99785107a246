/*
 * Wraps a single MediaPlayer that is replaced for each new URL and prepared asynchronously;
 * onPrepared starts playback. The listener callbacks turn player events into empty Handler
 * messages. mPrepared gates the calls that MediaPlayer only allows after preparing.
 */
package com.jalvivan.readingfamous.utils.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import java.io.IOException;

/**
 * Plays one URL at a time on a MediaPlayer and tells the handler: 2 when playback starts, 0 when
 * it ends and -28 on an error.
 */
public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    public static final int MSG_COMPLETE = 0;
    public static final int MSG_START = 2;
    public static final int MSG_ERROR = -28;

    private final Context mContext;
    private final Handler mHandler;
    private MediaPlayer mMediaPlayer;
    private String mUrl;
    private boolean mPrepared;

    public AudioPlayer(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    /**
     * The URL that is loaded already goes on from where it stands; another one is loaded anew.
     */
    public void playUrl(String url) throws IOException {
        if (mMediaPlayer != null && url.equals(mUrl)) {
            // Resumes only when prepared and paused. While the same URL is still preparing,
            // onPrepared will start it, so nothing is done here. After completion, start plays
            // from the beginning.
            if (mPrepared && !mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
                mHandler.sendEmptyMessage(MSG_START);
            }
            return;
        }
        stop();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setDataSource(mContext, Uri.parse(url));
        mMediaPlayer.prepareAsync();
        // Set only after prepareAsync. If setDataSource throws, mUrl is still null, so a retry
        // with the same URL loads again.
        mUrl = url;
    }

    public void pause() {
        if (mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mUrl = null;
        mPrepared = false;
    }

    public long getDuration() {
        // In milliseconds; 0 before preparing finishes and after stop.
        return mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        mp.start();
        mHandler.sendEmptyMessage(MSG_START);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mHandler.sendEmptyMessage(MSG_COMPLETE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        stop();
        mHandler.sendEmptyMessage(MSG_ERROR);
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion;
        // stop has already released the player.
        return true;
    }
}
