/*
 * Supplies HomeFragment with a HomePresenter: it stores the Provider passed at construction or via
 * create, and injectMembers pulls one presenter per call and assigns it through the
 * BaseMvpFragment injection helper.
 */
package com.jalvivan.readingfamous.ui.fragment;

import com.jalvivan.readingfamous.base.BaseMvpFragment_MembersInjector;
import com.jalvivan.readingfamous.ui.activity.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // get() runs once per injected instance, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
