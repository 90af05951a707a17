/*
 * Carries a Retrofit callback that receives the saved campaigns response; an optional predecessor
 * is passed to IggEvent.
 */
package com.zenvelix.android.models.bus;

import com.zenvelix.android.models.IGGCampaignsResponse;

import retrofit.Callback;

public class LoadSavedCampaignsEvent extends IggEvent {

  /**
   * The handler of this event is expected to deliver the IGGCampaignsResponse to this callback.
   */
  private Callback<IGGCampaignsResponse> callback;

  public LoadSavedCampaignsEvent(Callback<IGGCampaignsResponse> callback) {
    this.callback = callback;
  }

  public LoadSavedCampaignsEvent(IggEvent predecessor, Callback<IGGCampaignsResponse> callback) {
    super(predecessor);
    this.callback = callback;
  }

  public Callback<IGGCampaignsResponse> getCallback() {
    return callback;
  }
}
