/*
 * Stand-in for co.mobiwise.playerview.MusicPlayerView, which no registry serves: a plain disc
 * that shows the cover and, over it, the time played and the length; while it turns the progress
 * goes up by one each second, up to max. It draws no animation.
 */
package co.mobiwise.playerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.Locale;

public class MusicPlayerView extends ImageView {

    private int mMax;
    private int mProgress;
    private boolean mRotating;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            setProgress(mProgress + 1);
            postDelayed(this, 1000);
        }
    };

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(4, 0, 0, Color.BLACK);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCoverURL(String url) {
        Glide.with(getContext()).load(url).into(this);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = Math.min(progress, mMax);
        invalidate();
    }

    public void start() {
        // Turned to its end, the disc starts again from 0.
        if (mProgress >= mMax) {
            mProgress = 0;
        }
        mRotating = true;
        removeCallbacks(mTick);
        postDelayed(mTick, 1000);
    }

    public void stop() {
        mRotating = false;
        removeCallbacks(mTick);
    }

    public boolean isRotating() {
        return mRotating;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String time = String.format(Locale.US, "%d:%02d / %d:%02d", mProgress / 60, mProgress % 60, mMax / 60, mMax % 60);
        canvas.drawText(time, getWidth() / 2f, getHeight() / 2f, mPaint);
    }
}
