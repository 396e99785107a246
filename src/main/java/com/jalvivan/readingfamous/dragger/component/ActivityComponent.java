/*
 * Gives each activity type its presenter. Each inject overload builds a new presenter and stores
 * it in the activity's mPresenter field, either through that activity's own members injector,
 * given a constructor reference as its provider, or directly through
 * BaseMvpActivity_MembersInjector. Java picks the overload at compile time from the static type of
 * the argument, so each screen's initInject must pass itself with its own type. Nothing is cached
 * or shared: every call creates a fresh presenter.
 */
package com.jalvivan.readingfamous.dragger.component;

import com.jalvivan.readingfamous.base.BaseMvpActivity_MembersInjector;
import com.jalvivan.readingfamous.ui.MainActivity;
import com.jalvivan.readingfamous.ui.MainActivity_MembersInjector;
import com.jalvivan.readingfamous.ui.activity.BookDetailActivity;
import com.jalvivan.readingfamous.ui.activity.FamousWorksLearnListActivity;
import com.jalvivan.readingfamous.ui.activity.LoginActivity;
import com.jalvivan.readingfamous.ui.activity.MusicPlayerActivity;
import com.jalvivan.readingfamous.ui.activity.MusicPlayerActivity_MembersInjector;
import com.jalvivan.readingfamous.ui.activity.PraiseListDetailActivity;
import com.jalvivan.readingfamous.ui.activity.PraiseListDetailActivity_MembersInjector;
import com.jalvivan.readingfamous.ui.activity.VipActivity;
import com.jalvivan.readingfamous.ui.activity.presenter.BaseLoginPresenter;
import com.jalvivan.readingfamous.ui.activity.presenter.BookDetailPresenter;
import com.jalvivan.readingfamous.ui.activity.presenter.BuddhistSoundListPresenter;
import com.jalvivan.readingfamous.ui.activity.presenter.CenterPresenter;
import com.jalvivan.readingfamous.ui.activity.presenter.FamousWorksPresenter;

/**
 * Hand-written in place of the Dagger component: each inject gives the screen a new presenter,
 * through its members injector where one is checked in.
 */
public class ActivityComponent {

    public void inject(MainActivity activity) {
        // MainActivity and LoginActivity both get a BaseLoginPresenter, but each gets its own
        // instance.
        MainActivity_MembersInjector.create(BaseLoginPresenter::new).injectMembers(activity);
    }

    public void inject(MusicPlayerActivity activity) {
        // The player and the praise list detail screen use the same presenter class, not the same
        // instance.
        MusicPlayerActivity_MembersInjector.create(BuddhistSoundListPresenter::new).injectMembers(activity);
    }

    public void inject(PraiseListDetailActivity activity) {
        PraiseListDetailActivity_MembersInjector.create(BuddhistSoundListPresenter::new).injectMembers(activity);
    }

    public void inject(LoginActivity activity) {
        // Only the base presenter field is set here; no activity-specific injector runs.
        BaseMvpActivity_MembersInjector.injectMPresenter(activity, new BaseLoginPresenter());
    }

    public void inject(BookDetailActivity activity) {
        BaseMvpActivity_MembersInjector.injectMPresenter(activity, new BookDetailPresenter());
    }

    public void inject(FamousWorksLearnListActivity activity) {
        // This instance is separate from the FamousWorksPresenter that FragmentComponent gives the
        // fragment.
        BaseMvpActivity_MembersInjector.injectMPresenter(activity, new FamousWorksPresenter());
    }

    public void inject(VipActivity activity) {
        BaseMvpActivity_MembersInjector.injectMPresenter(activity, new CenterPresenter());
    }
}
