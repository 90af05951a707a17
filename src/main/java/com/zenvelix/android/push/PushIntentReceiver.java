/*
 * Receives push callbacks from the Urban Airship library and ties them to the app's local
 * notification store. A successful channel registration is posted on the app's event bus as a
 * UARegistrationSuccessfulEvent. Opening or dismissing a notification runs clearMessageThreads,
 * which derives the same key PushNotificationBuilder uses when storing threads. The remaining
 * callbacks do nothing here.
 */
package com.zenvelix.android.push;

import android.content.Context;

import com.zenvelix.android.Archer;
import com.zenvelix.android.models.bus.UARegistrationSuccessfulEvent;
import com.zenvelix.android.push.data.AmountThread;
import com.zenvelix.android.push.data.FundsThread;
import com.zenvelix.android.push.data.MessageThread;
import com.zenvelix.android.push.data.UpdateThread;
import com.urbanairship.push.BaseIntentReceiver;
import com.urbanairship.push.PushMessage;

import io.realm.Realm;

/**
 * Hands a registered push channel on to the server. Opening or dismissing a notification clears
 * the stored threads for the message's key.
 */
public class PushIntentReceiver extends BaseIntentReceiver {

    @Override
    protected void onChannelRegistrationSucceeded(Context cx, String channelId) {
        // The server learns of this channel for the signed-in account.
        Archer.getInstance().getBus().post(new UARegistrationSuccessfulEvent(channelId));
    }

    @Override
    protected void onChannelRegistrationFailed(Context cx) {
    }

    @Override
    protected void onPushReceived(Context cx, PushMessage message, int notificationId) {
    }

    @Override
    protected void onBackgroundPushReceived(Context cx, PushMessage message) {
    }

    @Override
    protected boolean onNotificationOpened(Context cx, PushMessage message, int notificationId) {
        clearMessageThreads(message);
        return false;
    }

    @Override
    protected boolean onNotificationActionOpened(Context context, PushMessage message,
                        int notificationId, String extra, boolean shouldClear) {
        return false;
    }

    @Override
    protected void onNotificationDismissed(Context cx, PushMessage message, int notificationId) {
        // Stored threads are removed before the library's own dismissal handling runs.
        clearMessageThreads(message);
        super.onNotificationDismissed(cx, message, notificationId);
    }

    /**
     * Deletes, in a single transaction, every MessageThread, FundsThread and AmountThread row
     * whose key field matches, plus UpdateThread rows through its deleteByKey helper. The key is
     * the message type followed by the campaign id, so "comment" and "42" give "comment42". When
     * the session holds a null Realm, the transaction is skipped.
     */
    public void clearMessageThreads(PushMessage message) {
        final String key = PushNotificationBuilder.getMessageKey(message);
        RealmSession realmInstance = Archer.getInstance().getRealmSession();
        try {
            realmInstance.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(MessageThread.class).equalTo("key", key).findAll().clear();
                    realm.where(FundsThread.class).equalTo("key", key).findAll().clear();
                    realm.where(AmountThread.class).equalTo("key", key).findAll().clear();
                    UpdateThread.deleteByKey(realm, key);
                }
            });
        } finally {
            // Closing in finally releases the Realm instance even when the transaction throws.
            realmInstance.close();
        }
    }

}
