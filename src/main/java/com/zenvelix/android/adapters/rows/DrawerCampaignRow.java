/*
 * Builds a campaign card for the drawer list: a square image sized from a dimension resource, the
 * title and formatted collected funds, and a click target that posts a CampaignClickedEvent on the
 * Otto bus. getView inflates and binds a ViewHolder only when no recycled view is given. On every
 * call it then hands the holder the current campaign and fills the card through bindHolder, which
 * subclasses may extend.
 */
package com.zenvelix.android.adapters.rows;

import android.os.Build;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.bus.CampaignClickedEvent;
import com.zenvelix.android.widgets.IGGTextView;

import java.text.NumberFormat;

public class DrawerCampaignRow implements ListRow {
    protected Campaign campaign;
    private final int viewType;
    protected final Picasso imageLoader;

    protected LayoutInflater inflater;
    protected Bus eventBus;

    public DrawerCampaignRow(Campaign campaign, int viewType, Bus eventBus, Picasso imageLoader) {
        this.campaign = campaign;
        this.viewType = viewType;
        this.imageLoader =  imageLoader;
        inflater = LayoutInflater.from(Archer.getInstance());
        this.eventBus = eventBus;
    }


    @Override
    public View getView(View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.partial_campaign_drawer_card, parent, false);
            // The row class passed here is fixed, so the source name carried by click events from
            // views inflated here is "DrawerCampaignRow".
            holder = new ViewHolder(eventBus, convertView, DrawerCampaignRow.class);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Must run on every bind: the holder outlives any one row, and its click handler reads
        // whichever campaign was set last.
        holder.setCampaign(campaign);
        // Width and height both use campaign_drawer_media_width, making the image a square; the
        // layout params are replaced before Picasso's fit() sizes the load to the target.
        int imageSize = holder.getCardImage().getResources().getDimensionPixelSize(R.dimen.campaign_drawer_media_width);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageSize, imageSize);
        holder.getCardImage().setLayoutParams(params);
        imageLoader.load(campaign.getImageTypes().getMedium())
                .fit()
                .centerCrop()
                .into(holder.getCardImage());
        bindHolder(holder);

        return convertView;
    }

    protected void bindHolder(ViewHolder holder) {
        holder.getCardTitle().setText(campaign.getTitle());
        // Collected funds pass through the default-locale NumberFormat, so a value of 12345 shows
        // with grouping, such as "12,345" in an English locale, between the symbol and the ISO
        // code.
        ViewUtils.setFormattedResourceText(holder.getCardAmountRaised(), R.string.amount_raised,
                campaign.getCurrency().getSymbol(),
                NumberFormat.getInstance().format(campaign.getCollectedFunds()),
                campaign.getCurrency().getIsoCode());

        // The hotspot touch listener is attached only on API 21 (Lollipop) and above; on older
        // devices the overlay gets no touch listener here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.getCardImageOverlay().setOnTouchListener(new HotspotTouchListener());
        }
    }


    @Override
    public int getViewType() {
        return viewType;
    }

    public static class ViewHolder {
        @Bind(R.id.campaign_card_title) IGGTextView cardTitle;
        @Bind(R.id.campaign_card_image) ImageView cardImage;
        @Bind(R.id.campaign_card_image_overlay) FrameLayout cardImageOverlay;
        @Bind(R.id.card_amount_raised) IGGTextView cardAmountRaised;

        @Bind(R.id.drawer_card_container) FrameLayout cardContainer;
        @Nullable @Bind(R.id.campaign_stats_overlay) LinearLayout overlay;

        private Campaign campaign;
        private Bus eventBus;
        private Class rowClass;

        public ViewHolder(Bus bus, View view, Class rowClass) {
            ButterKnife.bind(this, view);
            this.eventBus = bus;
            this.rowClass = rowClass;
        }

        public IGGTextView getCardTitle() {
            return cardTitle;
        }

        public ImageView getCardImage() {
            return cardImage;
        }

        public FrameLayout getCardImageOverlay() {
            return cardImageOverlay;
        }

        public IGGTextView getCardAmountRaised() {
            return cardAmountRaised;
        }

        public void setCampaign(Campaign campaign) {
            this.campaign = campaign;
        }

        /**
         * Sends the campaign's id and title with the row class's simple name, relying on
         * setCampaign having been called, which getView does before returning the view.
         */
        @OnClick(R.id.drawer_card_container)
        public void onCampaignClicked() {
            eventBus.post(new CampaignClickedEvent(campaign.getId(), campaign.getTitle(), rowClass.getSimpleName()));
        }
    }
}
