/*
 * Holder for the view-all card that forwards a click on view_all to a replaceable listener,
 * passing the view_all TextView as the clicked view.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvelix.android.R;

class ViewAllCardRow$ViewHolder {
        @Bind(R.id.view_all) TextView viewAll;

        private View.OnClickListener clickListener;

        ViewAllCardRow$ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.view_all) public void onViewAllClicked() {
            // Clicks that arrive before setClickListener is called, or after it is given null, are
            // ignored.
            if (clickListener != null) {
                clickListener.onClick(viewAll);
            }
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }
