/*
 * Supplies FamousWorksLearnFragment with its presenter: the Provider is kept from construction,
 * and each injectMembers call takes one presenter from it and assigns it through the
 * BaseMvpFragment injection helper.
 */
package com.jalvivan.readingfamous.ui.fragment;

import com.jalvivan.readingfamous.base.BaseMvpFragment_MembersInjector;
import com.jalvivan.readingfamous.ui.activity.presenter.FamousWorksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class FamousWorksLearnFragment_MembersInjector implements MembersInjector<FamousWorksLearnFragment> {
  private final Provider<FamousWorksPresenter> mPresenterProvider;

  public FamousWorksLearnFragment_MembersInjector(
      Provider<FamousWorksPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FamousWorksLearnFragment> create(
      Provider<FamousWorksPresenter> mPresenterProvider) {
    return new FamousWorksLearnFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FamousWorksLearnFragment instance) {
    // get() is called on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
