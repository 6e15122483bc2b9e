package net.ralvelor.weft;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.MainThread;
import unnamed.ThreadTask;

/**
 * The app's push service. Each message goes to the engine's push channel as "message" with its
 * data, counted under its id; a new token goes there as "token", uncounted. Both on the main thread.
 */
public final class PushService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        MainThread.runOnMainThread(new ThreadTask(message.getMessageId(), this, "message", message.getData()));
    }

    @Override
    public void onNewToken(String token) {
        MainThread.runOnMainThread(new ThreadTask("", this, "token", token));
    }
}
