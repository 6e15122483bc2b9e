package net.ralvelor.weft;

import android.content.Context;
import android.content.Intent;

import org.unifiedpush.android.connector.internal.MessagingReceiverImpl;

import unnamed.MainThread;
import unnamed.ThreadTask;

/**
 * The app's UnifiedPush receiver: a distributor's broadcast is read off the main thread, then its
 * message or new endpoint goes to Dart as PushService's pushes do.
 */
public final class UnifiedPushReceiver extends MessagingReceiverImpl {
    @Override
    public void onReceive(Context context, Intent intent) {
        MainThread.executor.execute(new ThreadTask(this, context, intent, goAsync(), 8));
    }

    @Override
    public void onMessage(Context context, byte[] message, String id) {
        PushService.toDart(context, id, "message", message);
    }

    @Override
    public void onNewEndpoint(Context context, String endpoint) {
        PushService.toDart(context, "", "endpoint", endpoint);
    }
}
