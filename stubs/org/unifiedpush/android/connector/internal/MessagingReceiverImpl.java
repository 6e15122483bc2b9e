// Stand-in for the UnifiedPush connector's receiver (an outside library): c reads a distributor's broadcast by its action and hands the app the message's bytes or the new endpoint.
package org.unifiedpush.android.connector.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class MessagingReceiverImpl extends BroadcastReceiver {
    public static Boolean a;

    public void c(Context context, Intent intent) {
        String action = intent.getAction();
        if ("org.unifiedpush.android.connector.MESSAGE".equals(action)) {
            onMessage(context, intent.getByteArrayExtra("bytesMessage"), intent.getStringExtra("id"));
        } else if ("org.unifiedpush.android.connector.NEW_ENDPOINT".equals(action)) {
            onNewEndpoint(context, intent.getStringExtra("endpoint"));
        }
    }

    public abstract void onMessage(Context context, byte[] message, String id);

    public abstract void onNewEndpoint(Context context, String endpoint);
}
