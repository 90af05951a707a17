/*
 * Caches the card view of one comment-header row so that a recycled row view can be refilled
 * without searching its layout again. The constructor fills the field through ButterKnife.
 */
package com.zenvelix.android.adapters.rows;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class CommentsPermissionRow$ViewHolder {
    @Bind(R.id.comment_header_card_view) CardView cardView;

    public CommentsPermissionRow$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public CardView getCardView() {
        return cardView;
    }
}
