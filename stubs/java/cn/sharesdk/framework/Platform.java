/*
 * Stand-in for ShareSDK's Platform: showUser completes at once with a local user id for the
 * platform, since no WeChat or QQ sign-in service can be reached here.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void showUser(String account) {
        mDb.mUserId = "local-" + mName;
        if (mListener != null) {
            // Always an empty map, unlike ShareSDK, which passes the fetched user fields.
            mListener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>());
        }
    }
}
