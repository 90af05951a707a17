/*
 * Decides what a tap on a comment card's add-comment control does: it posts on the row's bus
 * either a request to show the comment dialog or a request to log in.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import com.zenvelix.android.Archer;
import com.zenvelix.android.models.bus.RequestLoginToCommentEvent;
import com.zenvelix.android.models.bus.ShowAddCommentDialogEvent;

class AddCommentClickListener implements View.OnClickListener {
    /**
     * The row supplies the bus the events go to, and that bus is read at tap time.
     */
    final CommentCardRow row;
    
    AddCommentClickListener(CommentCardRow row) {
        this.row = row;
    }
    
    @Override
    public void onClick(View view) {
        // Login is checked at tap time because it may have changed since the row was bound: the
        // composer is also bound for logged-out users, who may have since signed in.
        if (Archer.getInstance().isLoggedIn()) {
            this.row.bus.post(new ShowAddCommentDialogEvent());
        } else {
            this.row.bus.post(new RequestLoginToCommentEvent());
        }
    }
}
