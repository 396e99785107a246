/*
 * Gives every screen one setup order: set the layout, inject the presenter, attach the view to it,
 * then set up the screen. The presenter is detached on destroy.
 */
package com.jalvivan.readingfamous.base;

import android.os.Bundle;

import com.jalvivan.readingfamous.dragger.component.ActivityComponent;

/**
 * Sets the layout, lets the screen inject its presenter, attaches this view to it, then lets the
 * screen set itself up.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseMvpCallback {

    /**
     * Null until initInject runs; a subclass that does not set it there fails at attachView.
     */
    protected T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before setup, so initViewAndData can find its views.
        setContentView(getLayout());
        initInject();
        mPresenter.attachView(this);
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        // Detaching cancels pending requests, so no reply calls back into a destroyed screen.
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Returns a new component on each call; the component holds no state.
     */
    protected ActivityComponent getActivityComponent() {
        return new ActivityComponent();
    }

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initViewAndData();
}
