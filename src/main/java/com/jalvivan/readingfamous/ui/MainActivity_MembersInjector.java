/*
 * Supplies MainActivity's presenter: create wraps a Provider, and injectMembers takes an instance
 * from it and hands it to BaseMvpActivity's injector, which sets mPresenter.
 */
package com.jalvivan.readingfamous.ui;

import com.jalvivan.readingfamous.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.readingfamous.ui.activity.presenter.BaseLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<BaseLoginPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<BaseLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<BaseLoginPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get is called on every injection, so whether instances are shared depends on how the
    // provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
