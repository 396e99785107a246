/*
 * Lets component classes in other packages set a fragment's protected presenter field.
 */
package com.jalvivan.readingfamous.base;

public final class BaseMvpFragment_MembersInjector {

    public static <T extends BasePresenter> void injectMPresenter(BaseMvpFragment<T> instance, T mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
