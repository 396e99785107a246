/*
 * Holds one package name, fixed at construction and read-only after.
 */
package com.jalvivan.readingfamous.bean;

/**
 * An installed app store.
 */
public class MarketPkgsBean {

    private final String pkgName;

    public MarketPkgsBean(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPkgName() {
        return pkgName;
    }
}
