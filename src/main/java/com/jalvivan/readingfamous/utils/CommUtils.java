/*
 * Static helpers for sign-in state, app store pages and the status bar. Each call works on the
 * context or view it is given and keeps no state of its own.
 */
package com.jalvivan.readingfamous.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.jalvivan.readingfamous.bean.MarketPkgsBean;

import java.util.ArrayList;
import java.util.UUID;

public class CommUtils {

    /**
     * A user is signed in once LoginActivity has stored a loginType; log out clears it.
     */
    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty((String) new MySharedPreferences(context, "Shared").getValue("loginType", ""));
    }

    /**
     * Gives a new random UUID on each call and stores nothing, so two calls return different
     * values.
     */
    public static String getUniqueID(Context context) {
        return UUID.randomUUID().toString();
    }

    public static String getApkPkgName(Context context) {
        return context.getPackageName();
    }

    /**
     * The installed apps that can show this app's store page.
     */
    public static ArrayList<MarketPkgsBean> getInstalledMarketPkgs(Context context) {
        ArrayList<MarketPkgsBean> pkgs = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApkPkgName(context)));
        // Flags 0 means no extra filtering. With no store installed the list is empty, and a
        // package with several matching activities is added once per activity.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            pkgs.add(new MarketPkgsBean(info.activityInfo.packageName));
        }
        return pkgs;
    }

    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        // setPackage limits the view to that one store, so if it is not installed startActivity
        // throws ActivityNotFoundException. NEW_TASK lets a context that is not an activity start
        // it.
        intent.setPackage(marketPkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Lets the page reach under a translucent status bar, and moves the view's content below it.
     */
    public static void setImmerseLayout(View view, Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 0 when the platform has no status_bar_height dimen. Only the top padding
        // is replaced, so a second call does not add the height twice.
        int statusBarHeight = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }
}
