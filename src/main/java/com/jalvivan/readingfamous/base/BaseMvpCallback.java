/*
 * Presenters report a failed request here with the exception's message, which can be null.
 */
package com.jalvivan.readingfamous.base;

/**
 * What every screen's view offers its presenter; each contract adds its own httpCallback overloads.
 */
public interface BaseMvpCallback {
    void httpError(String err);
}
