package net.ralvelor.weft;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// Placeholder of helper b's CallService, only so that ServiceCheck compiles on this branch; b's
// class replaces it at the merge.
public final class CallService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
