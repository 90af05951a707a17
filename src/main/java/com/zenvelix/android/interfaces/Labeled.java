/*
 * Declares the single accessor that returns a screen's analytics label.
 */
package com.zenvelix.android.interfaces;

/**
 * A screen with its own name in analytics.
 */
public interface Labeled {
    String getLabel();
}
