/*
 * Caches the views of the comments card: the section header, the composer, the view-all link, the
 * empty-state text and two CommentLineHolder wrappers for the latest comments. CommentCardRow
 * reads them through the getters on every bind.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;
import com.zenvelix.android.widgets.IGGTextView;

public class CommentCardRow$ViewHolder {
    @Bind(R.id.comments_add_button) View addComment;
    @Bind(R.id.add_comment_avatar) ImageView avatar;
    @Bind(R.id.comments_btn_text) TextView commentText;
    @Bind(R.id.empty_text) IGGTextView emptyText;
    @Bind(R.id.section_header) TextView sectionHeader;
    @Bind(R.id.view_all) TextView viewAll;
    @Bind(R.id.campaign_comment_line1) View line1;
    @Bind(R.id.campaign_comment_line2) View line2;
    /**
     * These wrap line1 and line2; getLine1 and getLine2 return the wrappers rather than the raw
     * views.
     */
    private CommentCardRow$ViewHolder$CommentLineHolder commentLine1;
    private CommentCardRow$ViewHolder$CommentLineHolder commentLine2;
    
    public CommentCardRow$ViewHolder(View convertView) {
        ButterKnife.bind(this, convertView);
        // This must follow ButterKnife.bind, because line1 and line2 stay null until binding fills
        // them. Each wrapper then binds its own subtree.
        this.commentLine1 = new CommentCardRow$ViewHolder$CommentLineHolder(this.line1);
        this.commentLine2 = new CommentCardRow$ViewHolder$CommentLineHolder(this.line2);
    }
    
    public View getAddComment() {
        return this.addComment;
    }
    
    public ImageView getAvatar() {
        return this.avatar;
    }
    
    public TextView getCommentText() {
        return this.commentText;
    }
    
    public TextView getViewAll() {
        return this.viewAll;
    }
    
    public TextView getSectionHeader() {
        return this.sectionHeader;
    }
    
    public IGGTextView getEmptyText() {
        return this.emptyText;
    }
    
    public CommentCardRow$ViewHolder$CommentLineHolder getLine1() {
        return this.commentLine1;
    }
    
    public CommentCardRow$ViewHolder$CommentLineHolder getLine2() {
        return this.commentLine2;
    }
}
