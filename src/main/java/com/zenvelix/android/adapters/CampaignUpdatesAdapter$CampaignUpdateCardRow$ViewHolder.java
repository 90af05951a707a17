/*
 * Caches the five views of one campaign update card so a recycled list row can be refilled without
 * repeated id lookups. The constructor binds them once, and the getters hand them to the row that
 * fills them.
 */
package com.zenvelix.android.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

class CampaignUpdatesAdapter$CampaignUpdateCardRow$ViewHolder {
    @Bind(R.id.campaign_update_container)
    View campaignUpdateContainer;
    @Bind(R.id.campaign_update_card)
    CardView cardView;
    @Bind(R.id.campaign_update_image)
    ImageView campaignUpdateImage;
    @Bind(R.id.campaign_update_posted_by)
    TextView postedBy;
    @Bind(R.id.campaign_update_preview_text)
    TextView previewText;

    CampaignUpdatesAdapter$CampaignUpdateCardRow$ViewHolder(View v) {
        // Fills the annotated fields from v through ButterKnife; v must contain every bound id, or
        // construction fails here.
        ButterKnife.bind(this, v);
    }

    public View getCampaignUpdateContainer() {
        return campaignUpdateContainer;
    }

    public CardView getCardView() {
        return cardView;
    }

    public ImageView getCampaignUpdateImage() {
        return campaignUpdateImage;
    }

    public TextView getPostedBy() {
        return postedBy;
    }

    public TextView getPreviewText() {
        return previewText;
    }
}
