/*
 * Request body carrying the app's version code; the int is always sent, and goes out as 0 when
 * unset.
 */
package com.jalvivan.readingfamous.bean;

public class VersionUpdataBean {

    private VersionParam param;

    public void setParam(VersionParam param) {
        this.param = param;
    }

    public static class VersionParam {
        private int versionCode;

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }
    }
}
