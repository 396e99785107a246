/*
 * Runs the app once on the JVM. The rule starts the API server, Robolectric brings MainActivity
 * up, and the test waits until the newest-books list has rows, which shows that the list reply was
 * delivered through the main looper. It then walks the window's view tree and prints every visible
 * text, the texts of any showing dialog, and the requests the server logged.
 */
package com.jalvivan.readingfamous.host;

import static com.jalvivan.readingfamous.host.ApiStandIn.idleUntil;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start here (`mvn test -Dtest=StartApp`): starts the API stand-in, launches MainActivity
 * under Robolectric, waits for its first screen, prints what it shows and stops the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public ApiStandIn api = new ApiStandIn();

    @Test
    public void start() {
        // setup() takes the activity through create, start and resume before returning it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The null check comes first because the list view may not be in the tree yet; a child
        // count above zero means rows have been bound.
        idleUntil(() -> activity.findViewById(R.id.rv_newest) != null
                && ((ViewGroup) activity.findViewById(R.id.rv_newest)).getChildCount() > 0);
        System.out.println("Screen: " + texts(activity.getWindow().getDecorView(), new ArrayList<String>()));
        // Only the latest dialog is looked at, so an older dialog that is still showing is not
        // printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView(), new ArrayList<String>()));
        }
        System.out.println("API requests: " + api.requests());
    }

    /**
     * Collects depth-first into the given list and returns it. A TextView gives its own text and
     * is not descended into; hidden or empty TextViews, and views that are neither TextViews nor
     * groups, add nothing.
     */
    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
