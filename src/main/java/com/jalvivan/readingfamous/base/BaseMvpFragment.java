/*
 * Gives every fragment the same setup as the activities. It inflates the layout into mRootView,
 * injects the presenter, attaches the view and then runs the fragment's own setup, returning the
 * inflated root. The presenter is detached in onDestroy. The class is also a click listener whose
 * default does nothing.
 */
package com.jalvivan.readingfamous.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvivan.readingfamous.dragger.component.FragmentComponent;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Inflates the layout into mRootView, lets the fragment inject its presenter, attaches this view
 * to it, then lets the fragment set itself up.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends SupportFragment
        implements BaseMvpCallback, View.OnClickListener {

    protected T mPresenter;
    protected View mRootView;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot set to false, because the fragment manager adds the returned
        // view to the container itself.
        mRootView = inflater.inflate(getLayout(), container, false);
        // Injection must set mPresenter before attachView; the views already exist from the
        // inflate when initViewAndData looks them up.
        initInject();
        mPresenter.attachView(this);
        initViewAndData();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests before the fragment goes away.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    protected FragmentComponent getFragmentComponent() {
        // Returns a new, stateless component on each call.
        return new FragmentComponent();
    }

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initViewAndData();
}
