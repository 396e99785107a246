/*
 * Finds the title bar views once in the constructor and keeps them, so the later setters and
 * getters all work on those same views.
 */
package com.jalvivan.readingfamous.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvivan.readingfamous.R;

/**
 * The title bar that a screen includes from layout_title_bar.
 */
public class TitleBarUtils {

    private final View mTitleBar;
    private final ImageView mLeftImage;
    private final TextView mLeftText;
    private final TextView mMiddleText;
    private final ImageView mRightImage;
    private final TextView mRightText;

    /**
     * Must run after the activity has set a content view that includes the bar. A missing id gives
     * null, and the setter that uses it then throws NullPointerException.
     */
    public TitleBarUtils(Activity activity) {
        mTitleBar = activity.findViewById(R.id.title_bar);
        mLeftImage = activity.findViewById(R.id.iv_title_left);
        mLeftText = activity.findViewById(R.id.tv_title_left);
        mMiddleText = activity.findViewById(R.id.tv_title_middle);
        mRightImage = activity.findViewById(R.id.iv_title_right);
        mRightText = activity.findViewById(R.id.tv_title_right);
    }

    /**
     * Takes a drawable or color resource id, not a color value.
     */
    public void setTitleBgRes(int resId) {
        mTitleBar.setBackgroundResource(resId);
    }

    /**
     * Hands out the right-side views as they are, for screens that set them up beyond these
     * setters.
     */
    public ImageView getRight_imageview() {
        return mRightImage;
    }

    public TextView getRight_textview() {
        return mRightText;
    }

    public void setLeftImageRes(int resId) {
        mLeftImage.setImageResource(resId);
    }

    public void setLeftImageListener(View.OnClickListener listener) {
        mLeftImage.setOnClickListener(listener);
    }

    public void setLeftText(String text) {
        mLeftText.setText(text);
    }

    /**
     * Takes a color value, not a resource id, since setTextColor(int) reads it as ARGB.
     */
    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    public void setMiddleTitleText(String text) {
        mMiddleText.setText(text);
    }

    public void setMiddleTextColor(int color) {
        mMiddleText.setTextColor(color);
    }

    /**
     * The right text shows only on screens that give it something to do.
     */
    public void setRightTextListener(View.OnClickListener listener) {
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setOnClickListener(listener);
    }
}
