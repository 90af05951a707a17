/*
 * Carries the one posted Comment, held in a final field.
 */
package com.zenvelix.android.models.bus;

import com.zenvelix.android.models.Comment;

public class CommentPostedEvent {
    private final Comment comment;

    public CommentPostedEvent(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }

}
