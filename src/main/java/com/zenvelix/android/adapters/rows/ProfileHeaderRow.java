/*
 * Builds the profile header list row. It inflates partial_profile_header only when no view is
 * given to recycle and caches a holder in the view's tag. On every call it fills name, location
 * and avatar from the current Me object. The avatar is loaded through ViewUtils with the Picasso
 * instance passed in.
 */
package com.zenvelix.android.adapters.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.Me;

public class ProfileHeaderRow implements Row {
    private int viewType;
    private LayoutInflater inflater;
    private Picasso imageLoader;

    public ProfileHeaderRow(int viewType, Picasso imageLoader) {
        this.viewType = viewType;
        inflater = LayoutInflater.from(Archer.getInstance());
        this.imageLoader = imageLoader;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ProfileHeaderRow$ViewHolder viewHolder;
        // Read on every call rather than cached, so each rebind shows the latest profile.
        Me me = Archer.getInstance().getMe();
        if(convertView == null){
            convertView = inflater.inflate(R.layout.partial_profile_header, parent, false);
            viewHolder = new ProfileHeaderRow$ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProfileHeaderRow$ViewHolder) convertView.getTag();
        }
        // When no Me is available the fields are left untouched, so a recycled view keeps its
        // previous text and avatar.
        if (me != null) {
            viewHolder.profileHeaderName.setText(me.getName());
            viewHolder.profileHeaderLocation.setText(me.getLocation());
            ViewUtils.loadAvatar(me.getAvatarUrl(), viewHolder.profileHeaderAvatar, imageLoader);
        }
        return convertView;
    }
}
