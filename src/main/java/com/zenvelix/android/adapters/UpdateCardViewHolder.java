/*
 * Groups the views of an update card with a view_all text and a section header. It has no
 * constructor binding, so its fields stay null until its binder fills them.
 */
package com.zenvelix.android.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.zenvelix.android.R;

public class UpdateCardViewHolder {
    @Bind(R.id.campaign_update_container)
    View updateContainer;
    @Bind(R.id.campaign_update_image)
    ImageView updateImage;
    @Bind(R.id.campaign_update_preview_text)
    TextView updatePreviewText;
    @Bind(R.id.campaign_update_posted_by)
    TextView postedBy;
    @Bind(R.id.view_all)
    TextView viewAll;
    @Bind(R.id.section_header)
    TextView sectionHeader;
}
