/*
 * Shows one campaign update in a list row and turns taps into bus events. The constructor stores
 * the update and fills the image loader and bus fields through the app's injection component, and
 * createView inflates the row layout. bindViewHolder copies the poster name, campaign title,
 * preview text, first image, avatar and relative age into a ViewHolder whose fields ButterKnife
 * binds. Tapping the title posts a ShowCampaignEvent, and tapping the background posts a
 * ShowCampaignUpdateEvent.
 */
package com.zenvelix.android.adapters.recyclerview.rows;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.CampaignUpdate;
import com.zenvelix.android.models.bus.ShowCampaignEvent;
import com.zenvelix.android.models.bus.ShowCampaignUpdateEvent;

import org.ocpsoft.prettytime.PrettyTime;

public class ActivityUpdateRow implements SettingsRow {

    /**
     * Package-private rather than private so the members injector in this package can assign it,
     * as it does for bus.
     */
    Picasso imageLoader;
    Bus bus;
    private final int viewType;
    CampaignUpdate campaignUpdate;

    public ActivityUpdateRow(int viewType, CampaignUpdate campaignUpdate) {
        this.viewType = viewType;
        this.campaignUpdate = campaignUpdate;
        // imageLoader and bus stay null until this call, and bindViewHolder uses both.
        Archer.getInstance().getComponent().inject(this);
    }

    public static View createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the view itself; the parent only
        // supplies layout params.
        View v = inflater.inflate(R.layout.row_activity_update, parent, false);

        return v;
    }

    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder viewHolder) {
        // The cast holds only for a holder built from createView and this class's ViewHolder.
        ViewHolder activityUpdateRowViewHolder = (ViewHolder) viewHolder;

        ViewUtils.setFormattedResourceText(activityUpdateRowViewHolder.postedBy, R.string.activity_posted_by, campaignUpdate.getAccount()
                .getName());

        String title = campaignUpdate.getCampaign().getTitle();
        String preview = campaignUpdate.getPreviewText();
        activityUpdateRowViewHolder.title.setText(title);
        // Screen readers hear title and preview together, e.g. a title "Garden" with preview
        // "Seeds shipped" reads "Garden: Seeds shipped".
        activityUpdateRowViewHolder.title.setContentDescription(title + ": " + preview);
        activityUpdateRowViewHolder.previewText.setText(preview);

        // Only the first image URL is shown, and Picasso scales it to the view's size and crops it
        // to fill.
        if (campaignUpdate.getImageUrls().size() > 0) {
            String url = campaignUpdate.getImageUrls().get(0);
            activityUpdateRowViewHolder.campaignUpdateImage.setVisibility(View.VISIBLE);

            imageLoader.load(url)
                    .fit()
                    .centerCrop()
                    .into(activityUpdateRowViewHolder.campaignUpdateImage);

        } else {
            // Clearing the drawable drops any image a recycled holder still shows from an earlier
            // update before the view is hidden.
            activityUpdateRowViewHolder.campaignUpdateImage.setImageDrawable(null);
            activityUpdateRowViewHolder.campaignUpdateImage.setVisibility(View.GONE);
        }

        ViewUtils.loadAvatar(campaignUpdate.getAccount().getAvatarUrl(), activityUpdateRowViewHolder.updateAvatar, imageLoader);

        // PrettyTime turns the creation time into relative text measured from now, such as "3 days
        // ago".
        String lastUpdateText = new PrettyTime().format(campaignUpdate.getCreatedAt());
        activityUpdateRowViewHolder.lastUpdated.setText(lastUpdateText);

        // Handle clicks
        activityUpdateRowViewHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind replaces this listener on the holder, so a tap on a recycled view
                // posts for the row bound to it last.
                bus.post(new ShowCampaignEvent(campaignUpdate.getCampaign(), "Activity", "Tap Campaign Title"));
            }
        });

        activityUpdateRowViewHolder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new ShowCampaignUpdateEvent(campaignUpdate));
            }
        });

    }

    @Override
    public int getViewType() {
        return viewType;
    }


    public CampaignUpdate getCampaignUpdate() {
        return campaignUpdate;
    }

    /**
     * Fields are package-private so the ViewBinder in this package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.campaign_update_image)
        ImageView campaignUpdateImage;
        @Bind(R.id.campaign_update_preview_text)
        TextView previewText;
        @Bind(R.id.campaign_update_posted_by)
        TextView postedBy;
        @Bind(R.id.campaign_title)
        TextView title;
        @Bind(R.id.update_avatar)
        ImageView updateAvatar;
        @Bind(R.id.campaign_last_updated)
        TextView lastUpdated;
        @Bind(R.id.update_background)
        View background;

        public ViewHolder(View v) {
            super(v);
            // The @Bind fields are null until this line fills them from v.
            ButterKnife.bind(this, v);
        }
    }

}
