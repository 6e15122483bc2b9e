package net.ralvelor.weft;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.MainThread;
import unnamed.ThreadTask;

/**
 * The app's push service. Each message goes to the engine's push channel as "message" with its
 * data, counted under its id; a new token goes there as "token", uncounted (UnifiedPushReceiver's new
 * endpoint as "endpoint"). All on the main thread.
 */
public final class PushService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        toDart(this, message.getMessageId(), "message", message.getData());
    }

    @Override
    public void onNewToken(String token) {
        toDart(this, "", "token", token);
    }

    /** Calls method on the push channel with data; a push with a non-empty id is counted. */
    static void toDart(Context context, String id, String method, Object data) {
        MainThread.runOnMainThread(new ThreadTask(id, context, method, data));
    }
}
