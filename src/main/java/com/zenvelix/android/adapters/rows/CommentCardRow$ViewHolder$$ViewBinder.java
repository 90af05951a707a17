/*
 * Fills the CommentCardRow$ViewHolder fields from the comments card layout and clears them again
 * on unbind. Six views are required. The two comment line containers are optional, so a layout
 * without them still binds.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvelix.android.R;
import com.zenvelix.android.widgets.IGGTextView;

public class CommentCardRow$ViewHolder$$ViewBinder<T extends CommentCardRow$ViewHolder> implements ButterKnife.ViewBinder<T> {
    public CommentCardRow$ViewHolder$$ViewBinder() {
    }
    
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        holder.addComment = (View) finder.findRequiredView(source, R.id.comments_add_button, "field \'addComment\'");
        // castView checks that the found view has the field's type. Both lookups put the field
        // description in the error they raise when they fail.
        holder.avatar = (ImageView) finder.castView(((View) finder.findRequiredView(source, R.id.add_comment_avatar, "field \'avatar\'")), R.id.add_comment_avatar, "field \'avatar\'");
        holder.commentText = (TextView) finder.castView(((View) finder.findRequiredView(source, R.id.comments_btn_text, "field \'commentText\'")), R.id.comments_btn_text, "field \'commentText\'");
        holder.viewAll = (TextView) finder.castView(((View) finder.findRequiredView(source, R.id.view_all, "field \'viewAll\'")), R.id.view_all, "field \'viewAll\'");
        holder.sectionHeader = (TextView) finder.castView(((View) finder.findRequiredView(source, R.id.section_header, "field \'sectionHeader\'")), R.id.section_header, "field \'sectionHeader\'");
        holder.emptyText = ((IGGTextView) finder.castView(((View) finder.findRequiredView(source, R.id.empty_text, "field \'emptyText\'")), R.id.empty_text, "field \'emptyText\'"));
        // The optional lookup leaves line1 null when the layout has no such id, and
        // CommentLineHolder's constructor skips binding for a null view.
        holder.line1 = ((View) finder.findOptionalView(source, R.id.campaign_comment_line1, null));
        holder.line2 = ((View) finder.findOptionalView(source, R.id.campaign_comment_line2, null));
    }
    
    @Override
    public void unbind(T holder) {
        // Clearing every field drops the holder's references to the view tree.
        holder.addComment = null;
        holder.avatar = null;
        holder.commentText = null;
        holder.viewAll = null;
        holder.sectionHeader = null;
        holder.emptyText = null;
        holder.line1 = null;
        holder.line2 = null;
    }
}
