package com.zenvelix.android.models;

/**
 * An Exception thrown when validation checks fail
 */
public class MessageValidationException extends Exception {
}
