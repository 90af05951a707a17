/*
 * Caches the views of one comment card: the card itself, a divider, the avatar, text, author, date
 * and private label. CommentRow passes it to ViewUtils.bindCommentRow and uses the card and
 * divider for spacing between consecutive rows.
 */
package com.zenvelix.android.adapters.rows;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class CommentRow$ViewHolder {
    @Bind(R.id.comment_card_view) CardView cardView;
    @Bind(R.id.comment_avatar) ImageView commentAvatar;
    @Bind(R.id.comment_date) TextView commentDate;
    @Bind(R.id.comment_text) TextView commentText;
    @Bind(R.id.commenter) TextView commenter;
    @Bind(R.id.comment_divider) View divider;
    @Bind(R.id.private_comment) TextView privateComment;
    
    public CommentRow$ViewHolder(View convertView) {
        // Binding happens once per inflated view. Reused views get this holder back from their tag
        // instead of searching the views again.
        ButterKnife.bind(this, convertView);
    }
    
    public CardView getCardView() {
        return this.cardView;
    }
    
    public View getDivider() {
        return this.divider;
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
