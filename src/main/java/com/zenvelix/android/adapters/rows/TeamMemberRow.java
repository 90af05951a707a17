/*
 * Builds one card row per campaign team member. It inflates partial_team_member only when no view
 * is given to recycle, and lets ViewUtils fill in the content. It then adjusts card margins and
 * divider visibility from two flags. Callers set highlighted and lastItem after construction and
 * before the list binds the row; both start false.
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
import com.zenvelix.android.models.Campaign;

public class TeamMemberRow implements Row {
    private int viewType;
    private Campaign.TeamMember teamMember;
    private LayoutInflater inflater;
    private Picasso imageLoader;
    private Context context;
    private boolean highlighted;
    private boolean lastItem;

    public TeamMemberRow(Picasso imageLoader, int viewType, Context context, Campaign.TeamMember teamMember) {
        this.imageLoader = imageLoader;
        this.viewType = viewType;
        this.context = context;
        this.teamMember = teamMember;
        inflater = LayoutInflater.from(context);
        highlighted = false;
        lastItem = false;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        TeamMemberRow$ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.partial_team_member, parent, false);
            viewHolder = new TeamMemberRow$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TeamMemberRow$ViewHolder) convertView.getTag();
        }

        ViewUtils.bindTeamMemberRow(context.getResources(), viewHolder, teamMember, imageLoader);

        CardView cardView = viewHolder.getCardView();
        // Runs on every bind, before any of the conditional margin clears below.
        CardViewHelper.applyDeviceCardMargins(cardView);
        if (highlighted) {
            highlightCard(cardView);
        }
        // Divider visibility is set in both branches because a recycled view may have been hidden
        // for a last item.
        if (lastItem) {
            CardViewHelper.clearTopMargin(cardView);
            viewHolder.getDivider().setVisibility(View.GONE);
        } else {
            viewHolder.getDivider().setVisibility(View.VISIBLE);
        }
        // Four cases follow. Highlighted only keeps the highlight margins with a visible divider.
        // Last only clears the top margin and hides the divider. Both apply the highlight and the
        // top clear. Neither clears the top and bottom margins.
        if (!highlighted && !lastItem) {
            CardViewHelper.clearTopAndBottomMargins(cardView);
        }
        return convertView;
    }

    public void highlightCard(CardView card) {
        CardViewHelper.clearMargins(card, false, true, false, true);
    }
}
