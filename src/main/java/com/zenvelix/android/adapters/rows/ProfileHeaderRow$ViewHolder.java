/*
 * Holds the profile header's views, bound in the constructor, and turns a click on the options
 * button into a ShowLogoutPopupMenuEvent posted on the singleton's bus.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.models.bus.ShowLogoutPopupMenuEvent;

class ProfileHeaderRow$ViewHolder {
        @Bind(R.id.profile_header_name)
        TextView profileHeaderName;

        @Bind(R.id.profile_header_location)
        TextView profileHeaderLocation;

        @Bind(R.id.profile_header_avatar)
        ImageView profileHeaderAvatar;

        @Bind(R.id.profile_header_options_button)
        Button profileHeaderOptions;

        /**
         * Field initializers run before the constructor body, so the bus is set before bind runs.
         */
        private final Bus eventBus = Archer.getInstance().getBus();

        ProfileHeaderRow$ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.profile_header_options_button)
        public void onLogoutClicked(View view) {
            // The clicked view is carried in the event, so subscribers receive the button that was
            // tapped.
            eventBus.post(new ShowLogoutPopupMenuEvent(view));
        }
}
