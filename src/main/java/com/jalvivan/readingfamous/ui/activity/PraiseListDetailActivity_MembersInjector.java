/*
 * Injects PraiseListDetailActivity. It takes a BuddhistSoundListPresenter from the stored Provider
 * and passes it to BaseMvpActivity_MembersInjector.injectMPresenter. create wraps the constructor
 * as a factory.
 */
package com.jalvivan.readingfamous.ui.activity;

import com.jalvivan.readingfamous.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.readingfamous.ui.activity.presenter.BuddhistSoundListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PraiseListDetailActivity_MembersInjector implements MembersInjector<PraiseListDetailActivity> {
  private final Provider<BuddhistSoundListPresenter> mPresenterProvider;

  public PraiseListDetailActivity_MembersInjector(
      Provider<BuddhistSoundListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PraiseListDetailActivity> create(
      Provider<BuddhistSoundListPresenter> mPresenterProvider) {
    return new PraiseListDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PraiseListDetailActivity instance) {
    // The provider is asked on every call, so the presenter each activity gets depends on how the
    // provider is bound.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
