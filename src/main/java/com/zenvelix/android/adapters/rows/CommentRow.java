/*
 * Shows a single comment as a card in a list, reusing the inflated view and its
 * CommentRow$ViewHolder through the view tag. After binding the comment's content, it sets the
 * card margins and divider from the row's position, which it reads from the inherited isFirstRow
 * and isLastRow.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.R;
import com.zenvelix.android.helpers.CardViewHelper;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.Comment;

public class CommentRow extends BaseListRow {
    private final int viewType;
    private final Context context;
    private final Picasso imageLoader;
    private final Comment comment;

    private final LayoutInflater inflater;

    public CommentRow(int viewType, Context context, Picasso imageLoader, Comment comment) {
        this.viewType = viewType;
        this.context = context;
        this.imageLoader = imageLoader;
        this.comment = comment;
        inflater = LayoutInflater.from(context);
    }

    public Comment getComment() {
        return comment;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        CommentRow$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.partial_comment_card, parent, false);
            holder = new CommentRow$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommentRow$ViewHolder) convertView.getTag();
        }

        ViewUtils.bindCommentRow(context.getResources(), holder, comment, imageLoader);

        CardView cardView = holder.getCardView();
        // Margins are reset to the device defaults on every bind, so a recycled card does not keep
        // margins cleared for another position.
        CardViewHelper.applyDeviceCardMargins(cardView);

        // All rows have these defaults, clear top and bottom based on conditions below
        if (isLastRow()) {
            CardViewHelper.clearBottomMargin(cardView);
        }

        // A lone row is both first and last. It loses both its top and bottom margins and skips
        // the middle-row case below.
        if (isFirstRow()) {
            CardViewHelper.clearTopMargin(cardView);
            holder.getDivider().setVisibility(View.GONE);
        } else {
            holder.getDivider().setVisibility(View.VISIBLE);
        }

        // Middle rows lose both margins; in a list of three, only the second row reaches this.
        if (!isLastRow() && !isFirstRow()) {
            CardViewHelper.clearTopAndBottomMargins(cardView);
        }

        return convertView;
    }
}
