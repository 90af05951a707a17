/*
 * Holds the four views of one campaign update and exposes them through getters.
 */
package com.zenvelix.android.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

/**
 * Represents campaign update
 */
public class UpdateViewHolder {

  @Bind(R.id.campaign_update_container)
  View updateContainer;

  @Bind(R.id.campaign_update_image)
  ImageView updateImage;

  @Bind(R.id.campaign_update_preview_text)
  TextView updatePreviewText;

  @Bind(R.id.campaign_update_posted_by)
  TextView postedBy;

  public UpdateViewHolder(View updateView) {
    ButterKnife.bind(this, updateView);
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

}
