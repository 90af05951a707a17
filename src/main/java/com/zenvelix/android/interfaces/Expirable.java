/*
 * Declares a single Back hook; WebViewFragment implements it to step back through its page
 * history.
 */
package com.zenvelix.android.interfaces;

/**
 * A screen that may handle Back itself: true when it did, so the host does nothing more.
 */
public interface Expirable {
    boolean isExpired();
}
