/*
 * Builds the fixed sequence of rows for one campaign screen and serves them to a list view, where
 * each row supplies its own view and view type. setCampaign stores the campaign, filters its perks
 * into the visible list, then rebuilds the whole row list and notifies the view; until it is first
 * called the adapter reports zero rows. The Picasso and Bus fields are filled by the component
 * injection in the constructor, so they are set before any row is built with them.
 */
package com.zenvelix.android.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.adapters.rows.BatmanSectionHeaderRow;
import com.zenvelix.android.adapters.rows.CampaignHeaderRow;
import com.zenvelix.android.adapters.rows.CommentCardRow;
import com.zenvelix.android.adapters.rows.ContributionCardRow;
import com.zenvelix.android.adapters.rows.PerkRow;
import com.zenvelix.android.adapters.rows.Row;
import com.zenvelix.android.adapters.rows.TeamMemberRow;
import com.zenvelix.android.adapters.rows.TransparentSectionRow;
import com.zenvelix.android.adapters.rows.UpdateCardRow;
import com.zenvelix.android.adapters.rows.ViewAllCardRow;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.Perk;

import java.util.ArrayList;
import java.util.List;

public class CampaignAdapter extends BaseAdapter {

  private Context               context;
  private List<Row>             rows;

  private Campaign              campaign;
  private List<Perk>            perks;

  /**
   * Package-private rather than private so that CampaignAdapter_MembersInjector in the same
   * package can assign these two fields during injection.
   */
  Picasso eventBus;
  Bus dispatcher;

  public CampaignAdapter(Context context) {
    this.context = context;
    this.rows = new ArrayList<Row>();
    Archer.getInstance().getComponent().inject(this);
  }

  public void setCampaign(Campaign campaign) {
    this.campaign = campaign;
    // Must run before buildRows, which reads perks; without it the first build would find perks
    // unset.
    loadVisiblePerks();
    buildRows();
  }

  @Override public int getCount() { return rows.size(); }
  @Override public Object getItem(int position) { return rows.get(position); }
  @Override public long getItemId(int position) { return position; }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    return rows.get(position).getView(convertView, parent);
  }

  @Override public int getItemViewType(int position) {
    return rows.get(position).getViewType();
  }

  /**
   * The row view types used by buildRows run from 0 to 8 (header 0, section headers 1, update 2,
   * comment 3, team member 4, contribution 5, view all 6, perk 7, transparent 8), hence nine.
   */
  @Override public int getViewTypeCount() {
    return 9;
  }

  //-------------------------------------------------------------------------------------/

  private void buildRows() {
    rows.clear();
    Resources resources = context.getResources();

    // Transparent section, then the campaign header
    rows.add(new TransparentSectionRow(8));
    rows.add(new CampaignHeaderRow(context, campaign, 0));

    // Perks, at most three of them
    int perksSize = perks.size();
    if (perksSize > 0) {
      rows.add(new BatmanSectionHeaderRow(context, 1, resources.getString(R.string.top_perks)));
      // Caps the perk rows at three: five visible perks yield three PerkRows followed by the
      // ViewAllCardRow, while two perks yield two.
      int maxPerksCount = perksSize <= 3 ? perksSize : 3;
      for (int i = 0; i < maxPerksCount; i++) {
        rows.add(new PerkRow(context, 7, perks.get(i), campaign));
      }
      rows.add(new ViewAllCardRow(6, context, dispatcher));
    }

    // Activity
    rows.add(new BatmanSectionHeaderRow(context, 1, resources.getString(R.string.recent_activity)));

    // The update card is added only when the campaign has at least one latest update; the
    // contribution and comment cards are added every time.
    if (campaign.getLatestUpdates().size() > 0) {
      rows.add(new UpdateCardRow(context, 2, eventBus, campaign));
    }

    rows.add(new ContributionCardRow(context, 5, eventBus, campaign));
    rows.add(new CommentCardRow(context, 3, eventBus, campaign));

    rows.add(new BatmanSectionHeaderRow(context, 1, resources.getString(R.string.team_members)));
    TeamMemberRow teamMemberRow = null;
    int i = 0;
    for (Campaign.TeamMember teamMember : campaign.getTeamMembers()) {
      teamMemberRow = new TeamMemberRow(eventBus, 4, context, teamMember);
      // Only the first team member is highlighted, and after the loop the last one built is
      // flagged as last; a single member gets both flags, and an empty team leaves only the
      // section header.
      if (i == 0) teamMemberRow.setHighlighted(true);
      i++;
      rows.add(teamMemberRow);
    }
    if (teamMemberRow != null) teamMemberRow.setLastItem(true);

    // notify dataset changes
    notifyDataSetChanged();
  }

  private void loadVisiblePerks() {
    this.perks = Perk.selectVisiblePerks(campaign.getPerks());
  }

}
