package com.zenvelix.android.models.bus;

/**
 * Fired to show the add comment dialog.
 */
public class ShowAddCommentDialogEvent {
}
