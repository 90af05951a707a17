/*
 * Wraps one of the two comment lines on the comments card. It binds the avatar, text, author, date
 * and private label, and exposes the container that CommentCardRow shows or hides.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class CommentCardRow$ViewHolder$CommentLineHolder {
    @Bind(R.id.comment_avatar) ImageView commentAvatar;
    @Bind(R.id.comment_date) TextView commentDate;
    @Bind(R.id.comment_text) TextView commentText;
    @Bind(R.id.commenter) TextView commenter;
    private View container;
    @Bind(R.id.private_comment) TextView privateComment;
    
    public CommentCardRow$ViewHolder$CommentLineHolder(View view) {
        // A null view, which comes from a layout without the optional line, leaves every field and
        // the container null.
        if (view != null) {
            ButterKnife.bind(this, view);
            // The avatar's direct parent becomes the container, so hiding it hides everything
            // inside that parent.
            this.container = ((View) this.commentAvatar.getParent());
        }
    }
    
    public View getContainer() {
        return this.container;
    }
    
    public ImageView getCommentAvatar() {
        return this.commentAvatar;
    }
    
    public TextView getCommentText() {
        return this.commentText;
    }
    
    public TextView getCommenter() {
        return this.commenter;
    }
    
    public TextView getCommentDate() {
        return this.commentDate;
    }
    
    public TextView getPrivateComment() {
        return this.privateComment;
    }
}
