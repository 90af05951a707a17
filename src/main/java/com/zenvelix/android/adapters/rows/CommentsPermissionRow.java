/*
 * Builds the comment-header row of a list. It inflates a card layout, or reuses a recycled view
 * whose holder is kept in the view tag. It then adjusts the card's margins from the expanded and
 * selected state that comes from BaseListRow.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelix.android.R;
import com.zenvelix.android.helpers.CardViewHelper;

public class CommentsPermissionRow extends BaseListRow {

    private final Context context;
    private final int viewType;

    public CommentsPermissionRow(int viewType, Context context) {
        this.viewType = viewType;
        this.context = context;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        View v;
        CommentsPermissionRow$ViewHolder h;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            v = inflater.inflate(R.layout.partial_comment_header, parent, false);

            h = new CommentsPermissionRow$ViewHolder(v);
            v.setTag(h);
        } else {
            v = convertView;
            h = (CommentsPermissionRow$ViewHolder) (v.getTag());
        }


        final CardView cardView = h.getCardView();
        // Margins are applied again on every bind, before any are cleared, because a recycled view
        // can still carry margins that were cleared while it showed an earlier row.
        CardViewHelper.applyDeviceCardMargins(cardView);

        if (isExpanded()) {
            CardViewHelper.clearBottomMargin(cardView);
        }

        // With both checks, an expanded row loses only its bottom margin, a row that is selected
        // but not expanded keeps both margins, and a row that is neither loses both.
        if (!isExpanded() && !isSelected())  {
            CardViewHelper.clearTopAndBottomMargins(cardView);
        }

        return v;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
