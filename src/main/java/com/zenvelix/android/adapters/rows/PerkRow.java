/*
 * Renders one perk of a campaign. getView inflates or recycles a perk card, then passes the
 * holder, perk, campaign and context to a shared helper that fills the card in. The only decision
 * made here is a label string that depends on whether the perk is featured.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelix.android.R;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.Perk;

public class PerkRow implements Row {

    public static final String TAG = PerkRow.class.getSimpleName();

    private LayoutInflater inflater;
    private int viewType;
    private Context context;
    private Campaign campaign;
    private Perk perk;

    public PerkRow(final Context context, final int viewType, final Perk perk, final Campaign campaign) {
        this.inflater = LayoutInflater.from(context);
        this.viewType = viewType;
        this.context = context;
        this.campaign = campaign;
        this.perk = perk;
    }

    @Override
    public View getView(final View convertView, final ViewGroup parent) {
        PerkRow$ViewHolder holder;
        View v;

        if (convertView == null) {
            v = inflater.inflate(R.layout.partial_perk, parent, false);
            holder = new PerkRow$ViewHolder(v);
            v.setTag(holder);
        } else {
            v = convertView;
            // The tag cast assumes convertView was inflated by the branch above; a view tagged
            // with another holder type would throw ClassCastException.
            holder = (PerkRow$ViewHolder) v.getTag();
        }

        // A perk whose getFeatured() returns true gets "Tap Top Perk Featured", and any other perk
        // gets "Tap Top Perk Non-Featured". The helper receives this label along with the perk.
        String label = perk.getFeatured() ? "Tap Top Perk Featured" : "Tap Top Perk Non-Featured";
        ViewUtils.bindPerkRow(context.getResources(), holder, perk, campaign, context, label);
        return v;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
