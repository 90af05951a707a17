/*
 * Holds a section header label plus the listener and count the header row last set, and forwards
 * header clicks only when both allow it.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvelix.android.R;

class SectionHeaderRow$ViewHolder {
        @Bind(R.id.section_header)
        TextView sectionHeader;

        private View.OnClickListener clickListener;
        private int amount;

        SectionHeaderRow$ViewHolder(View view, View.OnClickListener clickListener, int amount){
            ButterKnife.bind(this, view);
            this.clickListener = clickListener;
            this.amount = amount;
        }

        @OnClick(R.id.section_header)
        public void onSectionHeaderClicked(){
            // Clicks are dropped when the count is zero or less, or when no listener is set.
            // Example: amount 0 ignores the tap; amount 3 with a listener calls
            // onClick(sectionHeader).
            if (amount > 0 && clickListener != null){
                clickListener.onClick(sectionHeader);
            }
        }
        public void setClickListener(View.OnClickListener clickListener){
            this.clickListener = clickListener;
        }

        public void setAmount(int amount){
            this.amount = amount;
        }
}
