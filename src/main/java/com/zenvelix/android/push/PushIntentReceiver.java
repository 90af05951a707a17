package com.zenvelix.android.push;

import android.content.Context;

import com.zenvelix.android.Archer;
import com.zenvelix.android.push.data.AmountThread;
import com.zenvelix.android.push.data.FundsThread;
import com.zenvelix.android.push.data.MessageThread;
import com.zenvelix.android.push.data.UpdateThread;
import com.urbanairship.push.PushMessage;

/**
 * Of the overridden callbacks, only b and c do any work. Both clear the stored threads for the
 * message's key.
 */
public class PushIntentReceiver extends com.urbanairship.push.a_2 {

    @Override
    protected void a(Context cx, String channelId) {
    }

    @Override
    protected void a(Context cx) {
    }

    @Override
    protected void a(Context cx, PushMessage message, int notificationId) {
    }

    @Override
    protected void a(Context cx, PushMessage message) {
    }

    @Override
    protected boolean b(Context cx, PushMessage message, int notificationId) {
        clearMessageThreads(message);
        return false;
    }

    @Override
    protected boolean a(Context context, PushMessage message,
                        int notificationId, String extra, boolean shouldClear) {
        return false;
    }

    @Override
    protected void c(Context cx, PushMessage message, int notificationId) {
        // Stored threads are cleared before the superclass handling runs.
        clearMessageThreads(message);
        super.c(cx, message, notificationId);
    }

    public void clearMessageThreads(PushMessage message) {
        // The same key that getMessageKey builds for the thread records.
        final String key = PushNotificationBuilder.getMessageKey(message);
        RealmSession realmInstance = Archer.getInstance().getPushHandler();
        try {
            realmInstance.addChangeListener(new io.realm.e_2() {
                @Override
                public void a(io.realm.d_2 realm) {
                    // Removes every matching row of each thread kind, so no entries remain under
                    // this key.
                    realm.c(MessageThread.class).a("key", key).a().clear();
                    realm.c(FundsThread.class).a("key", key).a().clear();
                    realm.c(AmountThread.class).a("key", key).a().clear();
                    UpdateThread.deleteByKey(realm, key);
                }
            });
        } finally {
            // Closes the session even when registering the listener throws.
            realmInstance.close();
        }
    }

}
