// Stand-in for Firebase messaging's push service (a push-service host): it hands each intent it is started with to onNewToken or onMessageReceived at once, and counts the intents it has finished handling.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public int finished;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        }
        a(intent);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    /** Called once the work for intent is done. */
    public void a(Intent intent) {
        finished++;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
