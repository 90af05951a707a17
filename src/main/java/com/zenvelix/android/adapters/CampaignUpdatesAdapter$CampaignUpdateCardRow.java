/*
 * Builds and fills the list view for one campaign update, for an adapter that delegates getView to
 * its rows. getView either inflates a new card and stores a holder as its tag, or reuses the
 * holder of a recycled view. It then sets the image, preview text and author line, and adds a
 * click listener. Tapping the card posts an event carrying the campaign id and this update to the
 * shared event bus.
 */
package com.zenvelix.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zenvelix.android.R;
import com.zenvelix.android.adapters.rows.Row;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.CampaignUpdate;
import com.zenvelix.android.models.bus.CampaignUpdateClickedEvent;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * Row containing a single campaign update.
 */
public class CampaignUpdatesAdapter$CampaignUpdateCardRow implements Row {

    String campaignId;
    CampaignUpdate update;
    Bus eventBus;
    private LayoutInflater inflater;
    private Picasso imageLoader;

    public CampaignUpdatesAdapter$CampaignUpdateCardRow(String campaignId, CampaignUpdate update, Picasso imageLoader, Bus eventBus, Context context) {
        this.campaignId = campaignId;
        this.update = update;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
        this.eventBus = eventBus;
    }

    @Override
    public int getViewType() {
        // Every card row reports the same type, so any convertView handed back is assumed to carry
        // this row's holder in its tag.
        return 0;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        CampaignUpdatesAdapter$CampaignUpdateCardRow$ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.campaign_update_card_row, parent, false);
            holder = new CampaignUpdatesAdapter$CampaignUpdateCardRow$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CampaignUpdatesAdapter$CampaignUpdateCardRow$ViewHolder) convertView.getTag();
        }

        // Only the first image URL is shown. Both branches set visibility, and the no-image branch
        // clears the drawable, because a recycled view may still show the previous update's image.
        if (update.getImageUrls().size() > 0) {
            String url = update.getImageUrls().get(0);
            holder.getCampaignUpdateImage().setVisibility(ImageView.VISIBLE);
            imageLoader.load(url).fit().centerCrop().into(holder.getCampaignUpdateImage());
        } else {
            holder.getCampaignUpdateImage().setImageDrawable(null);
            holder.getCampaignUpdateImage().setVisibility(ImageView.GONE);
        }

        holder.getPreviewText().setText(update.getPreviewText());

        // PrettyTime renders createdAt relative to now, as an age such as minutes or days. That
        // text fills the second placeholder of update_posted_by, after the account name.
        PrettyTime prettyTime = new PrettyTime();
        String formattedDate = prettyTime.format(update.getCreatedAt());
        ViewUtils.setFormattedResourceText(holder.getPostedBy(), R.string.update_posted_by, update.getAccount().getName(), formattedDate);

        holder.getCampaignUpdateContainer().setVisibility(ImageView.VISIBLE);

        // The listener is replaced on each bind, so a recycled card always reports the update it
        // currently shows.
        holder.getCardView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventBus.post(new CampaignUpdateClickedEvent(campaignId, update));
            }
        });

        return convertView;
    }

}
