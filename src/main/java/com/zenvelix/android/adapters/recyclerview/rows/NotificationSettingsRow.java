/*
 * Presents notification preferences as one settings row made of four toggle groups. The outer
 * ViewHolder binds the four group containers and wraps each in a NotificationSettingViewHolder.
 * Each wrapper ties its checkbox to a boolean in the default SharedPreferences under a fixed key,
 * reading it at construction and writing it on every click. The comment and contribution groups
 * are visible only when the current Me has at least one campaign. bindViewHolder then only sets
 * each group's title and description text.
 */
package com.zenvelix.android.adapters.recyclerview.rows;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.models.Me;

public class NotificationSettingsRow implements SettingsRow {
    private final int viewType;

    public NotificationSettingsRow(int viewType) {
        this.viewType = viewType;
    }

    public static View createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(R.layout.row_settings_notifications, parent, false);
    }

    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder holder) {
        // The cast holds only for a holder built from createView and this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.updateSetting.title.setText(R.string.campaign_updates);
        viewHolder.updateSetting.description.setText(R.string.updates_posted_from_campaigns);

        viewHolder.campaignEndingSetting.title.setText(R.string.saved_campaign_reminder);
        viewHolder.campaignEndingSetting.description.setText(R.string.saved_campaigns_are_ending);

        // The constructor builds this wrapper in both branches; when the user has no campaigns its
        // container is GONE, so the text is set but not shown.
        if (viewHolder.commentSetting != null) {
            viewHolder.commentSetting.title.setText(R.string.comments_on_your_campaign);
            viewHolder.commentSetting.description.setText(R.string.please_comment_on_your_campaign);
        }

        if (viewHolder.contributionSetting != null) {
            viewHolder.contributionSetting.title.setText(R.string.contributions_to_your_campaign);
            viewHolder.contributionSetting.description.setText(R.string.please_contribute_to_your_campaign);
        }
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.notification_update)
        LinearLayout notificationUpdate;
        @Bind(R.id.notification_campaign_ending)
        LinearLayout notificationCampaignEnding;
        @Bind(R.id.notification_comments)
        LinearLayout notificationComments;
        @Bind(R.id.notification_contributions)
        LinearLayout notificationContributions;

        /**
         * All four wrappers are created in the constructor right after binding, so each is
         * non-null once the holder exists.
         */
        NotificationSettingViewHolder updateSetting;
        NotificationSettingViewHolder campaignEndingSetting;
        NotificationSettingViewHolder commentSetting;
        NotificationSettingViewHolder contributionSetting;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            // Build out NotificationSettingViewHolders
            updateSetting = new NotificationSettingViewHolder(notificationUpdate, "notificationUpdate", View.VISIBLE);
            campaignEndingSetting = new NotificationSettingViewHolder(notificationCampaignEnding,
                    "notificationEnding", View.VISIBLE);

            // Campaign ownership is read once, when the holder is built, so a holder reused later
            // keeps the visibility chosen here.
            Me me = Archer.getInstance().getMe();
            // A null Me counts as having no campaigns, as does a count of 0; both lead to the two
            // groups being set to GONE.
            boolean hasCampaigns = (me != null && me.getCampaignsCount() > 0);
            if (hasCampaigns) {
                commentSetting = new NotificationSettingViewHolder(notificationComments,
                        "notificationComment", View.VISIBLE);
                contributionSetting = new NotificationSettingViewHolder(notificationContributions,
                        "notificationContribution", View.VISIBLE);
            } else {
                commentSetting = new NotificationSettingViewHolder(notificationComments,
                        "notificationComment", View.GONE);
                contributionSetting = new NotificationSettingViewHolder(notificationContributions,
                        "notificationContribution", View.GONE);
            }


        }

        /**
         * One toggle group: the views inside one container, the preference key its checkbox stores
         * to, and the visibility applied to that container.
         */
        static class NotificationSettingViewHolder {
            @Bind(R.id.notification_title)
            TextView title;
            @Bind(R.id.notification_description)
            TextView description;
            @Bind(R.id.notification_checkbox)
            CheckBox checkBox;

            View container;
            private SharedPreferences preferences;
            private String preferenceKey;
            private int visibility;

            NotificationSettingViewHolder(View container, String preferenceKey, int visibility) {
                // Binding searches only this container because every group reuses the same child
                // ids. It must come before refresh, which reads checkBox.
                ButterKnife.bind(this, container);
                this.container = container;
                // Archer.getInstance() serves as the Context for the default preferences, so every
                // group shares one preference file.
                this.preferences = PreferenceManager.getDefaultSharedPreferences(Archer.getInstance());
                this.preferenceKey = preferenceKey;
                this.visibility = visibility;
                refresh();
            }

            @OnClick(R.id.notification_checkbox)
            public void onCheckboxClicked() {
                // The CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state to store.
                boolean status = checkBox.isChecked();

                SharedPreferences.Editor prefChange = preferences.edit();
                prefChange.putBoolean(preferenceKey, status);
                // apply writes in the background and reports no failure, so the click handler
                // never waits on storage.
                prefChange.apply();
            }

            private void refresh() {
                // A key never written reads as true, so each setting starts enabled until the user
                // unchecks it.
                boolean checked = preferences.getBoolean(preferenceKey, true);
                checkBox.setChecked(checked);
                container.setVisibility(visibility);
            }


        }
    }

}
