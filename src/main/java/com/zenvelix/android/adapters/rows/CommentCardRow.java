/*
 * Renders a campaign's comments card as a list row: a header with the comment count, up to two of
 * the latest comments, and a composer, view-all link or empty-state text. getView inflates or
 * reuses the view and its holder, then resets and rebinds every part, because a recycled view
 * still carries the previous row's state. The header and the view-all link share one listener,
 * chosen in the constructor.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.listeners.ClickListeners;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.Comment;
import com.zenvelix.android.models.bus.ShowCommentsEvent;

import org.ocpsoft.prettytime.PrettyTime;

public class CommentCardRow implements ListRow {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Filled by the Archer component's inject call in the constructor.
     */
    @Inject Bus bus;

    private Picasso imageLoader;
    private View.OnClickListener clickListener;
    private Campaign campaign;
    private final int viewType;

    public CommentCardRow(Context context, int viewType,
                              Picasso imageLoader, Campaign campaign) {
        this(context, viewType, imageLoader, campaign, null);
    }

    public CommentCardRow(Context context, int viewType, Picasso imageLoader,
                          Campaign campaign, ShowCommentsEvent evt) {
        Archer.getInstance().getComponent().inject(this);
        this.context = context;
        this.viewType = viewType;
        this.imageLoader = imageLoader;
        this.campaign = campaign;
        // With an event, taps go to a ShowCommentsClickListener built from it. Without one,
        // ClickListeners supplies the view-all-comments listener for this campaign and context.
        this.clickListener = evt != null ?
                new ShowCommentsClickListener(this, evt) :
                ClickListeners.createViewAllCommentsListener(campaign, context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        CommentCardRow$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.partial_campaign_card_comments, parent, false);
            holder = new CommentCardRow$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommentCardRow$ViewHolder) convertView.getTag();
        }

        // The count is formatted into comments_header and the result is parsed as HTML, so the
        // string resource may carry markup.
        holder.getSectionHeader().setText(Html.fromHtml(context.getResources().getString(R.string.comments_header, campaign.getCommentsCount())));

        // The header is clickable only when there are comments. Passing null clears a listener
        // left over from a previous bind.
        if (campaign.getCommentsCount() > 0) {
            holder.getSectionHeader().setOnClickListener(clickListener);
        } else {
            holder.getSectionHeader().setOnClickListener(null);
        }

        bindLatestComments(holder);
        bindCommentActions(holder, clickListener);

        return convertView;
    }

    /**
     * Update the composer behavior and visibility based on user log in and comment count.
     */
    private void bindCommentActions(CommentCardRow$ViewHolder holder, View.OnClickListener clickListener) {
        int commentCount = campaign.getCommentsCount();
        // All three start hidden, so each branch below only has to show what it needs.
        holder.getViewAll().setVisibility(View.GONE);
        holder.getAddComment().setVisibility(View.GONE);
        holder.getEmptyText().setVisibility(View.GONE);

        // Users who are logged in and allowed to comment get the composer. With a count of 0 it
        // then shows no_comments_yet; with a count of 4 it shows the view-all link instead.
        if (Archer.getInstance().isLoggedIn() && campaign.getPermissions().isCanComment()) {
            holder.getAddComment().setVisibility(View.VISIBLE);
            ViewUtils.bindCommentComposer(context.getResources(), holder.getAvatar(), holder.getCommentText(), imageLoader);
            holder.getAddComment().setOnClickListener(new AddCommentClickListener(this));

            if (commentCount > 0) {
                holder.getViewAll().setVisibility(View.VISIBLE);
                holder.getViewAll().setOnClickListener(clickListener);
            } else {
                holder.emptyText.setText(R.string.no_comments_yet);
                holder.getEmptyText().setVisibility(View.VISIBLE);
            }
        } else {
            // On this path the empty text always shows: non_empty_comments when there are
            // comments, empty_comments otherwise.
            holder.getEmptyText().setVisibility(View.VISIBLE);
            int stringId = commentCount > 0 ? R.string.non_empty_comments : R.string.empty_comments;
            holder.emptyText.setText(stringId);
            // Logged-out users still get the composer, but a logged-in user without comment
            // permission does not. For example, a logged-out user with 3 comments sees the text,
            // the composer and the view-all link.
            if (!Archer.getInstance().isLoggedIn()) {
                holder.getAddComment().setVisibility(View.VISIBLE);
                ViewUtils.bindCommentComposer(context.getResources(), holder.getAvatar(), holder.getCommentText(), imageLoader);
                holder.getAddComment().setOnClickListener(new AddCommentClickListener(this));
            }

            if (commentCount > 0) {
                holder.getViewAll().setVisibility(View.VISIBLE);
                holder.getViewAll().setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Display up to 2 of the latest comments
     */
    private void bindLatestComments(CommentCardRow$ViewHolder holder) {
        // Both lines are hidden first, so a reused view never shows comments from an earlier
        // campaign.
        holder.getLine1().getContainer().setVisibility(View.GONE);
        holder.getLine2().getContainer().setVisibility(View.GONE);

        // The check uses getCommentsCount, but the loop bound comes from the list size. A count of
        // 5 with a list of 1 shows only line1.
        if (campaign.getCommentsCount() > 0) {
            int count = Math.min(campaign.getLatestComments().size(), 2);

            for (int i = 0; i < count; i++) {
                Comment comment = campaign.getLatestComments().get(i);

                // Index 0 fills line1 and index 1 fills line2; the min above keeps i below 2.
                CommentCardRow$ViewHolder$CommentLineHolder commentLineHolder =
                        i == 0 ?
                        holder.getLine1() :
                        holder.getLine2();

                commentLineHolder.getContainer().setVisibility(View.VISIBLE);

                ViewUtils.loadAvatar(comment.getAccount().getAvatarUrl(), commentLineHolder.getCommentAvatar(), imageLoader);
                commentLineHolder.getCommentText().setText(comment.getText());
                ViewUtils.setCommenterName(context.getResources(), commentLineHolder.getCommenter(), comment);
                // Formats the creation time relative to the current moment, for example as a few
                // minutes ago.
                commentLineHolder.getCommentDate().setText(new PrettyTime().format(comment.getCreatedAt()));

                // Set in both branches because a recycled line may still show the label.
                if (comment.isPrivate()) {
                    commentLineHolder.getPrivateComment().setVisibility(View.VISIBLE);
                } else {
                    commentLineHolder.getPrivateComment().setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }
}
