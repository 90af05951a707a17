/*
 * Renders one contribution as a card in a list. It inflates or reuses the view, with the holder
 * kept in the tag, and binds the contribution's data through ViewUtils. The highlighted and
 * compact flags, set through their setters before getView, decide which card margins are cleared
 * and whether the divider shows.
 */
package com.zenvelix.android.adapters.rows;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.helpers.CardViewHelper;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.Contribution;

public class ContributionRow implements ListRow {

    private final int viewType;
    private final Campaign campaign;
    private final Contribution contribution;
    private final LayoutInflater inflater;
    private final Picasso loader;
    private boolean highlighted;
    private boolean compact;

    public ContributionRow(int viewType, Campaign campaign, Contribution contribution, Picasso loader) {
        this.viewType = viewType;
        this.campaign = campaign;
        this.contribution = contribution;

        // The inflater is built from the Context returned by Archer.getInstance(), not from a
        // context passed in.
        this.inflater = LayoutInflater.from(Archer.getInstance());
        this.loader = loader;
    }

    public Contribution getContribution() {
        return contribution;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        View v;
        ContributionRow$ViewHolder h;

        if (convertView == null) {
            v = inflater.inflate(R.layout.partial_contribution_card, parent, false);

            h = new ContributionRow$ViewHolder(v);
            v.setTag(h);
        } else {
            v = convertView;
            h = (ContributionRow$ViewHolder) (v.getTag());
        }

        ViewUtils.bindContributionRow(parent.getResources(), h, contribution, campaign, loader);

        final CardView cardView = h.getCardView();
        // Margins are applied again on every bind, before any are cleared, because the view may be
        // recycled from another row.
        CardViewHelper.applyDeviceCardMargins(cardView);

        if (highlighted) {
            CardViewHelper.clearBottomMargin(cardView);
        }

        // Worked cases: highlighted alone clears the bottom margin. Compact alone clears the top
        // margin and hides the divider. Both together clear the top and bottom margins. Neither
        // leads to clearTopAndBottomMargins below.
        if (compact) {
            CardViewHelper.clearTopMargin(cardView);
            h.getDivider().setVisibility(View.GONE);
        } else {
            h.getDivider().setVisibility(View.VISIBLE);
        }

        if (!highlighted && !compact) {
            CardViewHelper.clearTopAndBottomMargins(cardView);
        }

        return v;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    /** The last row is drawn compact. */
    public void setLastItem(boolean lastItem) {
        setCompact(lastItem);
    }
}
