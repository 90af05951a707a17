/*
 * Fills CommentRow$ViewHolder's seven fields from the comment card layout and clears them on
 * unbind. All seven lookups are required. The layout must contain each id with a view of the
 * field's type, or binding fails with the field's description.
 */
package com.zenvelix.android.adapters.rows;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class CommentRow$ViewHolder$$ViewBinder<T extends CommentRow$ViewHolder> implements ButterKnife.ViewBinder<T> {
    public CommentRow$ViewHolder$$ViewBinder() {
    }
    
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // castView checks the type after findRequiredView has confirmed the view exists.
        holder.commentAvatar = ((ImageView) finder.castView(((View) finder.findRequiredView(source, R.id.comment_avatar, "field \'commentAvatar\'")), R.id.comment_avatar, "field \'commentAvatar\'"));
        holder.commentText = ((TextView) finder.castView(((View) finder.findRequiredView(source, R.id.comment_text, "field \'commentText\'")), R.id.comment_text, "field \'commentText\'"));
        holder.commenter = ((TextView) finder.castView(((View) finder.findRequiredView(source, R.id.commenter, "field \'commenter\'")), R.id.commenter, "field \'commenter\'"));
        holder.commentDate = ((TextView) finder.castView(((View) finder.findRequiredView(source, R.id.comment_date, "field \'commentDate\'")), R.id.comment_date, "field \'commentDate\'"));
        holder.privateComment = ((TextView) finder.castView(((View) finder.findRequiredView(source, R.id.private_comment, "field \'privateComment\'")), R.id.private_comment, "field \'privateComment\'"));
        // The card is bound as a CardView because CommentRow adjusts its margins.
        holder.cardView = ((CardView) finder.castView(((View) finder.findRequiredView(source, R.id.comment_card_view, "field \'cardView\'")), R.id.comment_card_view, "field \'cardView\'"));
        // The divider is kept as a plain View, so only its presence is checked, not its type.
        holder.divider = ((View) finder.findRequiredView(source, R.id.comment_divider, "field \'divider\'"));
    }
    
    @Override
    public void unbind(T holder) {
        // Nulling the fields releases the view references once the holder is unbound.
        holder.commentAvatar = null;
        holder.commentText = null;
        holder.commenter = null;
        holder.commentDate = null;
        holder.privateComment = null;
        holder.cardView = null;
        holder.divider = null;
    }
}
