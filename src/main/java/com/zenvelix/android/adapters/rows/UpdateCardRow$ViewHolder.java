/*
 * Holds the six views of an update card, which ButterKnife binds from the card's root view in the
 * constructor. The getters let UpdateCardRow fill these views on each getView without repeating
 * the lookups.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class UpdateCardRow$ViewHolder {
        @Bind(R.id.campaign_update_container) View updateContainer;
        @Bind(R.id.campaign_update_image) ImageView updateImage;
        @Bind(R.id.campaign_update_preview_text) TextView updatePreviewText;
        @Bind(R.id.campaign_update_posted_by) TextView postedBy;
        @Bind(R.id.view_all) TextView viewAll;
        @Bind(R.id.section_header) TextView sectionHeader;


        /**
         * Binding happens once per inflated view. The holder is then kept as the view's tag and
         * reused whenever the view is recycled.
         */
        public UpdateCardRow$ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        public TextView getViewAll() {
            return viewAll;
        }

        public View getUpdateContainer() {
            return updateContainer;
        }

        public ImageView getUpdateImage() {
            return updateImage;
        }

        public TextView getUpdatePreviewText() {
            return updatePreviewText;
        }

        public TextView getPostedBy() {
            return postedBy;
        }

        public TextView getSectionHeader() { return sectionHeader; }
    }
