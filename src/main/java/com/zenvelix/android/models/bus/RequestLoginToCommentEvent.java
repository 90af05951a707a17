package com.zenvelix.android.models.bus;

/**
 * Event fired when a user who is not logged in wants to comment.
 */
public class RequestLoginToCommentEvent {
}
