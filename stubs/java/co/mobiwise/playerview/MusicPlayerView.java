/*
 * Stand-in for co.mobiwise.playerview.MusicPlayerView, which no registry serves: a plain disc
 * that shows the cover and keeps the progress and whether it turns; it draws no animation.
 */
package co.mobiwise.playerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class MusicPlayerView extends ImageView {

    private int mMax;
    private int mProgress;
    private boolean mRotating;

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCoverURL(String url) {
        Glide.with(getContext()).load(url).into(this);
    }

    public void setMax(int max) {
        mMax = max;
    }

    public void setProgress(int progress) {
        mProgress = Math.min(progress, mMax);
    }

    public void start() {
        mRotating = true;
    }

    public void stop() {
        mRotating = false;
    }

    public boolean isRotating() {
        return mRotating;
    }
}
