/*
 * Connects five view fields of a comments fragment to views in an inflated layout, and clears them
 * again. bind looks up each id in source and assigns the view, failing with the quoted field
 * description if a view is absent. unbind nulls every field, so the fragment holds no views once
 * its layout is gone.
 */
package com.zenvelix.android.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class CommentsFragment$$ViewBinder<T extends com.zenvelix.android.fragments.CommentsFragment> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.comments_add_button, "field 'addCommentButton'");
    target.addCommentButton = (View) view;

    view = (View) finder.findRequiredView(source, R.id.fake_ab_shadow, "field 'fakeActionBarShadow'");
    target.fakeActionBarShadow = (View) view;

    view = (View) finder.findRequiredView(source, R.id.comments_list_container, "field 'commentsListContainer'");
    target.commentsListContainer = (View) view;

    view = (View) finder.findRequiredView(source, R.id.add_comment_avatar, "field 'avatar'");
    // castView converts the found view to the field's declared type, here the avatar image view.
    // The same description is reported if the type does not match.
    target.avatar = finder.castView(view, R.id.add_comment_avatar, "field 'avatar'");

    view = (View) finder.findRequiredView(source, R.id.comments_btn_text, "field 'commentText'");
    target.commentText = finder.castView(view, R.id.comments_btn_text, "field 'commentText'");
  }

  @Override public void unbind(T target) {
    target.addCommentButton = null;
    target.fakeActionBarShadow = null;
    target.commentsListContainer = null;
    target.avatar = null;
    target.commentText = null;
  }
}
