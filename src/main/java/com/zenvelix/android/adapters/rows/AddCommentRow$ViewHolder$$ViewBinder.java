/*
 * Connects an AddCommentRow view holder to the views of an inflated add-comment layout, and
 * releases those references again on unbind.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class AddCommentRow$ViewHolder$$ViewBinder<T extends AddCommentRow.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent, so all three views must exist in the
        // inflated layout.
        target.layout = (View) finder.findRequiredView(source, R.id.comments_add_button, "field 'layout'");
        // The explicit cast means an id that resolves to a view of another type fails during bind,
        // not at first use.
        target.avatar = (ImageView) finder.castView(finder.findRequiredView(source, R.id.add_comment_avatar, "field 'avatar'"), R.id.add_comment_avatar, "field 'avatar'");
        target.commentText = (TextView) finder.castView(finder.findRequiredView(source, R.id.comments_btn_text, "field 'commentText'"), R.id.comments_btn_text, "field 'commentText'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the holder from keeping references to the views.
        target.layout = null;
        target.avatar = null;
        target.commentText = null;
    }
}
