/*
 * Shows a non-cancelable AlertDialog until the privacyAgreed flag is true in the "Shared"
 * preferences. The dialog has two links into the bundled privacy page. Agreeing sets the flag.
 * Each link opens WebUrlActivity with a title and a URL pointing to its own section of the same
 * asset page.
 */
package com.jalvivan.readingfamous.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.jalvivan.readingfamous.R;
import com.jalvivan.readingfamous.ui.activity.WebUrlActivity;

/**
 * The user agreement and privacy policy prompt, shown until the user agrees: its links open the
 * policy page, agreeing closes it for good and declining closes the app.
 */
public class PrivacyDialogUtil {

    private static final String PAGE = "file:///android_asset/privacy.html";
    private final Activity mActivity;

    public PrivacyDialogUtil(Activity activity) {
        mActivity = activity;
    }

    public void showPrivacyDialog() {
        final MySharedPreferences mySharedPreferences = new MySharedPreferences(mActivity, "Shared");
        // Read with a Boolean default because the flag is stored as a Boolean; a missing key
        // counts as not agreed.
        if ((boolean) mySharedPreferences.getValue("privacyAgreed", false)) {
            return;
        }
        View view = View.inflate(mActivity, R.layout.dialog_privacy, null);
        openOnClick(view.findViewById(R.id.tv_agreement), R.string.user_agreement, PAGE + "#agreement");
        openOnClick(view.findViewById(R.id.tv_privacy), R.string.privacy_policy, PAGE + "#privacy");
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.privacy_title)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mySharedPreferences.putValue("privacyAgreed", true);
                    }
                })
                .setNegativeButton(R.string.disagree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishes only the activity given to the constructor. The flag stays
                        // false, so the prompt shows again on the next call.
                        mActivity.finish();
                    }
                })
                .show();
    }

    private void openOnClick(View link, final int titleRes, final String url) {
        link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, WebUrlActivity.class);
                // The title string is resolved from its resource id at click time.
                intent.putExtra(WebUrlActivity.TITLE, mActivity.getString(titleRes));
                intent.putExtra(WebUrlActivity.URL, url);
                mActivity.startActivity(intent);
            }
        });
    }
}
