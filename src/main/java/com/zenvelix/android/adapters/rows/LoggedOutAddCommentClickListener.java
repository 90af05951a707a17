package com.zenvelix.android.adapters.rows;

import android.view.View;

import com.zenvelix.android.Archer;
import com.zenvelix.android.models.bus.RequestLoginToCommentEvent;
import com.zenvelix.android.models.bus.ShowAddCommentDialogEvent;

class LoggedOutAddCommentClickListener implements View.OnClickListener {
    final CommentCardRow row;
    
    LoggedOutAddCommentClickListener(CommentCardRow row) {
        this.row = row;
    }
    
    @Override
    public void onClick(View view) {
        // Bound only for logged-out users, but login is rechecked at tap time in case the user has
        // since signed in.
        if (Archer.getInstance().isLoggedIn()) {
            this.row.bus.post(new ShowAddCommentDialogEvent());
        } else {
            this.row.bus.post(new RequestLoginToCommentEvent());
        }
    }
}
