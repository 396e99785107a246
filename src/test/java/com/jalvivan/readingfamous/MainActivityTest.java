/*
 * Robolectric tests of the main screen, each started through TestHelper.startMain. They cover the
 * guest login on first start and what it stores, the toast after a failed login, and tab
 * selection. They also cover the privacy dialog, which shows only until agreed to, and the review
 * prompt that back brings up on the third start. Robolectric gives each test a fresh application,
 * so preferences seeded in one test do not carry into the next.
 */
package com.jalvivan.readingfamous;

import static com.jalvivan.readingfamous.TestHelper.assertStarted;
import static com.jalvivan.readingfamous.TestHelper.nextStarted;
import static com.jalvivan.readingfamous.TestHelper.prefs;
import static com.jalvivan.readingfamous.TestHelper.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.jalvivan.readingfamous.base.BaseMvpFragment;
import com.jalvivan.readingfamous.host.ApiStandIn;
import com.jalvivan.readingfamous.ui.MainActivity;
import com.jalvivan.readingfamous.ui.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public ApiStandIn api = new ApiStandIn();

    /**
     * The tab containers in order. Index 0 is home, which asks for sign-in, and startMain waits
     * for index 1 to be selected.
     */
    private static final int[] TABS = {R.id.ll_main_tab, R.id.ll_main_tab1, R.id.ll_main_tab2, R.id.ll_main_tab3, R.id.ll_main_tab4};

    @Test
    public void startLogsInAsGuestAndLoadsTheTabsWithBookStoreShown() {
        MainActivity activity = startMain();

        String uuid = (String) prefs().getValue("uuid", "");
        // The first recorded request is the guest login: type 2 with the uuid the app saved under
        // "uuid".
        assertTrue(api.requests().get(0).contains("\"type\":2,\"unionInfo\":\"" + uuid + "\""));
        assertFalse(((String) prefs().getValue("token", "")).isEmpty());
        assertEquals("u1", prefs().getValue("MemberUser", ""));
        // A guest is stored with level 0 and an empty dueTime.
        assertEquals(0, prefs().getValue("level", -1));
        assertEquals("", prefs().getValue("dueTime", null));
        // Exactly five BaseMvpFragment tabs must be loaded; other fragments the manager holds are
        // not counted.
        assertEquals(5, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BaseMvpFragment).count());
        assertTrue(activity.findViewById(R.id.tv_motto).isShown());
        // On the first start the privacy dialog is showing, and startNumber has gone from 0 to 1.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, prefs().getValue("startNumber", 0));

        // Once agreed to, the privacy dialog does not come again.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the agreement is handled before the next start.
        shadowOf(Looper.getMainLooper()).idle();
        startMain();
        // getShownDialogs counts every dialog in the test, so a total of one means the second
        // start showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aFailedLoginSaysSoAndStillLoadsTheTabs() {
        // With after() run first, the guest login fails. Exactly one toast is expected, and
        // startMain still returns, which means the tabs load anyway.
        api.after();
        startMain();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void eachTabSelectsOnlyItselfAndHomeAsksForSignIn() {
        MainActivity activity = startMain();
        // Starts at index 2 because tab 1 is already selected after startMain, and tab 0 opens
        // sign-in instead of selecting itself.
        for (int i = 2; i < TABS.length; i++) {
            activity.findViewById(TABS[i]).performClick();
            for (int tab : TABS) {
                // After each click exactly one tab is selected: the one just clicked.
                assertEquals(tab == TABS[i], activity.findViewById(tab).isSelected());
            }
        }
        // Without a sign-in, home opens LoginActivity and the selection stays on ll_main_tab4, the
        // last tab the loop clicked.
        activity.findViewById(R.id.ll_main_tab).performClick();
        assertStarted(activity, LoginActivity.class);
        assertFalse(activity.findViewById(R.id.ll_main_tab).isSelected());
        assertTrue(activity.findViewById(R.id.ll_main_tab4).isSelected());
    }

    @Test
    public void backKeyOnTheThirdStartShowsTheReviewPrompt() {
        // Records two earlier starts, so the start that follows counts as the third.
        prefs().putValue("startNumber", 2);
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity refused = startMain();
        // The first back press shows the prompt instead of leaving, so no intent has been started
        // yet.
        refused.onBackPressed();
        assertNull(nextStarted(refused));
        // tv_crjj on the prompt leaves the app: it starts the HOME intent and finishes the
        // activity.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_crjj).performClick();
        assertTrue(nextStarted(refused).hasCategory(Intent.CATEGORY_HOME));
        assertTrue(refused.isFinishing());

        // No app store here: the praise button says so and the prompt is not shown again: back goes home.
        MainActivity activity = startMain();
        // Refusing did not stop the prompt: a new activity on the same third start shows it again
        // on back.
        activity.onBackPressed();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.tv_h).performClick();
        // Runs the click's posted work before the toast ("no app store available") and the
        // dismissal are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无应用商店", TestHelper.toast());
        assertFalse(prompt.isShowing());
        // After the praise button, back goes straight home with no prompt.
        activity.onBackPressed();
        assertTrue(nextStarted(activity).hasCategory(Intent.CATEGORY_HOME));
    }
}
