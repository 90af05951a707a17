/*
 * Adds perk details to a contribution row. The parent's getView runs first and returns a view
 * whose tag is a ViewHolder. This override then fills the perk label, description and estimated
 * delivery date into that same holder. getLayoutResource returns the with-perk layout.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.R;
import com.zenvelix.android.models.Contribution;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * In contrast to {@link ContributionWithoutPerkRow}, {@link ContributionWithPerkRow}
 * also shows the contributor's perk label, perk description, and perk delivery date
 */
public class ContributionWithPerkRow extends ContributionWithoutPerkRow {
    public ContributionWithPerkRow(int viewType, Context context, Contribution contribution, Picasso imageLoader) {
        super(viewType, context, contribution, imageLoader);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.partial_profile_contribution_with_perk;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        View returnView = super.getView(convertView, parent);

        /* Date formatter for the estimated delivery date */
        DateFormat df = new SimpleDateFormat(context.getString(R.string.month_day_year_date_format));

        // The tag must be the ViewHolder the parent attached; any other tag makes this cast fail.
        ViewHolder holder = (ViewHolder) returnView.getTag();
        holder.perkLabel.setText(contribution.getPerk().getLabel());
        holder.perkDescription.setText(contribution.getPerk().getDescription());
        // With no delivery date, both the label and the date are set to GONE, so they take no
        // space. This also resets a recycled view that showed a date for an earlier contribution.
        if (contribution.getPerk().getEstimatedDeliveryDate() != null) {
            holder.estimatedDeliveryDate.setText(df.format(contribution.getPerk().getEstimatedDeliveryDate()));
            holder.estimatedDeliveryLabel.setVisibility(View.VISIBLE);
            holder.estimatedDeliveryDate.setVisibility(View.VISIBLE);
        } else {
            holder.estimatedDeliveryLabel.setVisibility(View.GONE);
            holder.estimatedDeliveryDate.setVisibility(View.GONE);
        }

        return returnView;
    }
}
