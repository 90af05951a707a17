/*
 * Posts a prebuilt ShowCommentsEvent on the comment card row's bus each time the bound view is
 * tapped.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import com.zenvelix.android.models.bus.ShowCommentsEvent;

class ShowCommentsClickListener implements View.OnClickListener {
    /**
     * This listener is not debounced, so a fast double tap posts the event twice.
     */
    final ShowCommentsEvent event;
    final CommentCardRow row;

    ShowCommentsClickListener(CommentCardRow row, ShowCommentsEvent event) {
        this.row = row;
        this.event = event;
    }
    
    /**
     * Posts the same event instance, the one given to the row's constructor, on every tap.
     */
    @Override
    public void onClick(View view) {
        this.row.bus.post(this.event);
    }
}
