/*
 * Fills an updates card for one campaign: a header showing the update count and, when the campaign
 * has latest updates, a preview of the first one with its first image, author and relative time.
 * Views are reused through the holder stored as each view's tag.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.listeners.ClickListeners;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.CampaignUpdate;

import org.ocpsoft.prettytime.PrettyTime;

import javax.inject.Inject;

public class UpdateCardRow implements Row {
    /**
     * Filled by the application component at the end of the constructor, so it is null until then.
     * It is passed to the update click listeners.
     */
    @Inject Bus bus;

    private int viewType;
    private LayoutInflater inflater;
    private Context context;
    private Picasso imageLoader;
    private Campaign campaign;

    public UpdateCardRow(Context context, int viewType, Picasso imageLoader, Campaign campaign) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.viewType = viewType;
        this.imageLoader = imageLoader;
        this.campaign = campaign;
        Archer.getInstance().getComponent().inject(this);
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        UpdateCardRow$ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.partial_campaign_card_update, parent, false);
            holder = new UpdateCardRow$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (UpdateCardRow$ViewHolder) convertView.getTag();
        }

        // The update count is a format argument of the header string, and the result is parsed as
        // HTML, so markup in the resource renders as styled text.
        holder.getSectionHeader().setText(Html.fromHtml(context.getResources().getString(R.string.updates_header, campaign.getUpdatesCount())));

        // Only the first entry of the latest updates is previewed; any further entries are not
        // shown here.
        if (campaign.getLatestUpdates().size() > 0) {
            CampaignUpdate campaignUpdate = campaign.getLatestUpdates().get(0);

            if (campaignUpdate.getImageUrls().size() > 0) {
                String url = campaignUpdate.getImageUrls().get(0);

                holder.getUpdateImage().setVisibility(View.VISIBLE);
                imageLoader.load(url)
                    .fit()
                    .centerCrop()
                    .into(holder.getUpdateImage());
            } else {
                // Clearing the drawable drops any image a recycled view still holds before it is
                // hidden.
                holder.getUpdateImage().setImageDrawable(null);
                holder.getUpdateImage().setVisibility(View.GONE);
            }

            holder.getUpdatePreviewText().setText(campaignUpdate.getPreviewText());

            // PrettyTime formats createdAt relative to now; for example, a time three days back
            // reads like "3 days ago".
            PrettyTime p = new PrettyTime();
            String postedAtDate = p.format(campaignUpdate.getCreatedAt());
            ViewUtils.setFormattedResourceText(holder.getPostedBy(), R.string.update_posted_by, new Object[] {campaignUpdate.getAccount().getName(), postedAtDate});

            holder.getUpdateContainer().setVisibility(View.VISIBLE);
            holder.getUpdateContainer().setOnClickListener(ClickListeners.createUpdateListener(campaign, context, bus));

            View.OnClickListener clickListener = ClickListeners.createViewAllUpdatesListener(campaign, context);
            // When getUpdatesCount is exactly 1, the header and view-all open that single update
            // directly instead of the list. A count of 5 keeps the all-updates listener.
            if (campaign.getUpdatesCount() == 1) {
                clickListener = ClickListeners.createUpdateListener(campaign, context, bus);
            }
            holder.getSectionHeader().setOnClickListener(clickListener);
            holder.getViewAll().setOnClickListener(clickListener);
        } else {
            // With no updates, the preview is hidden and both listeners are cleared, so a recycled
            // view cannot keep a listener bound to another campaign.
            holder.getUpdateContainer().setVisibility(View.GONE);
            holder.getSectionHeader().setOnClickListener(null);
            holder.getViewAll().setOnClickListener(null);
        }
        return convertView;
    }
}
