/*
 * Static helpers shared by the tests. They read and seed the app's "Shared" preferences, build
 * activities through Robolectric and wait on them with ApiStandIn.idleUntil. They also find tab
 * views and list items, and read texts, started intents and toasts. prefs() builds a new
 * MySharedPreferences on the same name at each call, and the tests rely on a value put through one
 * being read through the next.
 */
package com.jalvivan.readingfamous;

import static com.jalvivan.readingfamous.host.ApiStandIn.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalvivan.readingfamous.ui.MainActivity;
import com.jalvivan.readingfamous.utils.MySharedPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class TestHelper {

    public static MySharedPreferences prefs() {
        return new MySharedPreferences(RuntimeEnvironment.getApplication(), "Shared");
    }

    /** What a WeChat sign-in leaves behind, so that the next start logs in as that user. */
    public static void signedInWithWechat() {
        // Only these two keys are written and no token, so any token comes from the login that the
        // next start runs.
        prefs().putValue("loginType", "Wechat");
        prefs().putValue("userId", "local-Wechat");
    }

    /** Starts the app and waits until the account is in and the tabs are loaded. */
    public static MainActivity startMain() {
        // setup() drives the activity through create, start, resume and visible. The wait then
        // covers the login, after which ll_main_tab1 ends up selected.
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.ll_main_tab1).isSelected());
        return activity;
    }

    /** The view of the tab fragment of that class, where ids that other tabs share are unique. */
    public static View tab(MainActivity activity, Class<?> fragmentClass) {
        // Returns the first fragment of that class. If none is loaded it throws, so the test fails
        // with a message rather than a null view.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(fragmentClass + " is not loaded");
    }

    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setClass replaces any component on the intent, so callers pass an empty Intent or one
        // taken from nextStarted. The intent passed in is changed in place.
        return Robolectric.buildActivity(activityClass, intent.setClass(RuntimeEnvironment.getApplication(), activityClass)).setup().get();
    }

    /** Waits until the list shows the item at the position, a frame at a time, and gives it. */
    public static View item(final RecyclerView list, final int position) {
        idleUntil(() -> {
            // Each check advances the main looper by 16 ms, about one 60 Hz frame, so the
            // RecyclerView's layout and binding can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The wait has already found this holder, so the second lookup is not null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static Intent nextStarted(Activity activity) {
        // Each call takes the next recorded started intent off the queue. Two calls return two
        // different intents, and an empty queue gives null.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void assertStarted(Activity activity, Class<?> started) {
        // If nothing was started, nextStarted gives null and this throws a NullPointerException
        // rather than an assertion failure.
        assertEquals(started.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** The text of the latest ToastUtils toast, which shows a custom view. */
    public static String toast() {
        // ToastUtils puts its text in a custom view under android.R.id.message, so the text is
        // read from that view. With no toast shown this throws.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
