/*
 * Binds the five views of one comment line into a CommentLineHolder and nulls them on unbind.
 * Every lookup is required, so binding fails if a line layout lacks any of these ids or holds a
 * view of another type there.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class CommentCardRow$ViewHolder$CommentLineHolder$$ViewBinder<T extends CommentCardRow$ViewHolder$CommentLineHolder> implements ButterKnife.ViewBinder<T> {
    public CommentCardRow$ViewHolder$CommentLineHolder$$ViewBinder() {
    }
    
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // source is the single line's view, so these ids are searched only inside that line. The
        // same ids can therefore appear in both lines of the card.
        holder.commentAvatar = ((ImageView) finder.castView(((View) finder.findRequiredView(source, R.id.comment_avatar, "field \'commentAvatar\'")), R.id.comment_avatar, "field \'commentAvatar\'"));
        holder.commentText = ((TextView) finder.castView(((View) finder.findRequiredView(source, R.id.comment_text, "field \'commentText\'")), R.id.comment_text, "field \'commentText\'"));
        holder.commenter = ((TextView) finder.castView(((View) finder.findRequiredView(source, R.id.commenter, "field \'commenter\'")), R.id.commenter, "field \'commenter\'"));
        holder.commentDate = ((TextView) finder.castView(((View) finder.findRequiredView(source, R.id.comment_date, "field \'commentDate\'")), R.id.comment_date, "field \'commentDate\'"));
        holder.privateComment = ((TextView) finder.castView(((View) finder.findRequiredView(source, R.id.private_comment, "field \'privateComment\'")), R.id.private_comment, "field \'privateComment\'"));
    }
    
    @Override
    public void unbind(T holder) {
        holder.commentAvatar = null;
        holder.commentText = null;
        holder.commenter = null;
        holder.commentDate = null;
        holder.privateComment = null;
    }
}
