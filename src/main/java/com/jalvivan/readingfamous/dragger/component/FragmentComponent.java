/*
 * Gives each fragment type its presenter in the same way the activity component does. Each
 * overload either hands a constructor reference to the fragment's own members injector, or sets
 * the base field through BaseMvpFragment_MembersInjector. The overload is chosen from the static
 * type of the argument, so a fragment must pass itself with its own type, and every call makes a
 * new presenter.
 */
package com.jalvivan.readingfamous.dragger.component;

import com.jalvivan.readingfamous.base.BaseMvpFragment_MembersInjector;
import com.jalvivan.readingfamous.ui.activity.presenter.BookStorePresenter;
import com.jalvivan.readingfamous.ui.activity.presenter.ClassifyPresenter;
import com.jalvivan.readingfamous.ui.activity.presenter.FamousWorksPresenter;
import com.jalvivan.readingfamous.ui.activity.presenter.HomePresenter;
import com.jalvivan.readingfamous.ui.activity.presenter.MinePresenter;
import com.jalvivan.readingfamous.ui.fragment.BookStoreFragment;
import com.jalvivan.readingfamous.ui.fragment.ClassifyFragment;
import com.jalvivan.readingfamous.ui.fragment.FamousWorksLearnFragment;
import com.jalvivan.readingfamous.ui.fragment.FamousWorksLearnFragment_MembersInjector;
import com.jalvivan.readingfamous.ui.fragment.HomeFragment;
import com.jalvivan.readingfamous.ui.fragment.HomeFragment_MembersInjector;
import com.jalvivan.readingfamous.ui.fragment.MineFragment;

/**
 * Hand-written in place of the Dagger component: each inject gives the fragment a new presenter,
 * through its members injector where one is checked in.
 */
public class FragmentComponent {

    public void inject(HomeFragment fragment) {
        // The constructor reference is the provider that the fragment's own injector uses to get
        // its presenter.
        HomeFragment_MembersInjector.create(HomePresenter::new).injectMembers(fragment);
    }

    public void inject(FamousWorksLearnFragment fragment) {
        // Same presenter class as FamousWorksLearnListActivity, but a separate instance.
        FamousWorksLearnFragment_MembersInjector.create(FamousWorksPresenter::new).injectMembers(fragment);
    }

    public void inject(BookStoreFragment fragment) {
        // Only the base mPresenter field is set, through the shared injector.
        BaseMvpFragment_MembersInjector.injectMPresenter(fragment, new BookStorePresenter());
    }

    public void inject(ClassifyFragment fragment) {
        BaseMvpFragment_MembersInjector.injectMPresenter(fragment, new ClassifyPresenter());
    }

    public void inject(MineFragment fragment) {
        BaseMvpFragment_MembersInjector.injectMPresenter(fragment, new MinePresenter());
    }
}
