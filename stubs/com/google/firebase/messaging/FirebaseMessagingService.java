// Stand-in for Firebase messaging's push service (a push-service host): a plain service that counts the intents it has finished handling.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public int finished;

    /** Called once the work for intent is done. */
    public void a(Intent intent) {
        finished++;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
