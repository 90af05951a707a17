/*
 * Holds the views of a campaign header card, found once per inflated layout so a recycled row can
 * be refilled without new lookups. The constructor binds every annotated field through the
 * matching generated binder.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

class CampaignHeaderRow$ViewHolder {

    /**
     * Fields stay package-private so the generated binder in this package can assign them and
     * CampaignHeaderRow can read them directly.
     */
    @Bind(R.id.campaign_title)
    TextView campaignTitle;
    @Bind(R.id.amount_raised)
    TextView amountRaised;
    @Bind(R.id.forever_funding_indicator)
    TextView foreverFundingIndicator;
    @Bind(R.id.funding_progress)
    ProgressBar fundingProgress;
    @Bind(R.id.percent_funded)
    TextView percentFunded;
    @Bind(R.id.time_left)
    TextView timeLeft;
    @Bind(R.id.tagline)
    TextView tagline;

    @Bind(R.id.read_story)
    TextView readStory;

    @Bind(R.id.category_pill)
    LinearLayout categoryPill;
    @Bind(R.id.category_icon)
    TextView categoryIcon;
    @Bind(R.id.category_text_view)
    TextView categoryTextView;
    @Bind(R.id.location_pill)
    LinearLayout locationPill;
    @Bind(R.id.location_text_view)
    TextView locationTextView;

    @Bind(R.id.funding_type_text_view)
    TextView fundingType;

    CampaignHeaderRow$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

}
