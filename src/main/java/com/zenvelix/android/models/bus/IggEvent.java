/*
 * Links an event to the one that caused it; the no-argument constructor leaves source null, so
 * getSource returns null for a first event.
 */
package com.zenvelix.android.models.bus;

/**
 * Base of the events that may follow another one; the predecessor is the event that led to this
 * one, e.g. the SearchEvent whose results a CampaignsLoadedEvent carries.
 */
public class IggEvent {
  private IggEvent source;

  public IggEvent() {
  }

  public IggEvent(IggEvent predecessor) {
    this.source = predecessor;
  }

  public IggEvent getSource() {
    return source;
  }
}
