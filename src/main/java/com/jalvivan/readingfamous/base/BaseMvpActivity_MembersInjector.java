/*
 * Lets component classes in other packages set an activity's protected presenter field.
 */
package com.jalvivan.readingfamous.base;

public final class BaseMvpActivity_MembersInjector {

    public static <T extends BasePresenter> void injectMPresenter(BaseMvpActivity<T> instance, T mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
