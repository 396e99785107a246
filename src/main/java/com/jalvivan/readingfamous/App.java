/*
 * Keeps the running Application in a static for code that has no Context, initialises the utility
 * library, and adds one to a launch count stored in preferences on every process start.
 */
package com.jalvivan.readingfamous;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.jalvivan.readingfamous.utils.MySharedPreferences;

public class App extends Application {

    private static App sInstance;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        // Every start is counted; MainActivity's back key reads the count.
        MySharedPreferences preferences = new MySharedPreferences(this, "Shared");
        // The default of 0 means the first start stores 1. The cast assumes that the stored value
        // is an Integer.
        preferences.putValue("startNumber", (int) preferences.getValue("startNumber", 0) + 1);
    }
}
