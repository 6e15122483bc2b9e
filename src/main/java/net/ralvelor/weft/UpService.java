package net.ralvelor.weft;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.UpBinder;

/**
 * A bound service whose binder is an {@link UpBinder}.
 */
public final class UpService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new UpBinder(this);
    }
}
