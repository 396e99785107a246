/*
 * Injects MusicPlayerActivity. It takes a BuddhistSoundListPresenter from the stored Provider and
 * hands it to BaseMvpActivity_MembersInjector.injectMPresenter. create is only a factory around
 * the constructor.
 */
package com.jalvivan.readingfamous.ui.activity;

import com.jalvivan.readingfamous.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.readingfamous.ui.activity.presenter.BuddhistSoundListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicPlayerActivity_MembersInjector implements MembersInjector<MusicPlayerActivity> {
  private final Provider<BuddhistSoundListPresenter> mPresenterProvider;

  public MusicPlayerActivity_MembersInjector(
      Provider<BuddhistSoundListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MusicPlayerActivity> create(
      Provider<BuddhistSoundListPresenter> mPresenterProvider) {
    return new MusicPlayerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MusicPlayerActivity instance) {
    // get is called on each injectMembers call, so each activity receives whatever instance the
    // provider supplies at that moment.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
