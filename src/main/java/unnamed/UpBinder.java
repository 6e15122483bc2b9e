package unnamed;

import android.app.Service;
import android.os.Binder;

/** The binder of UpService: a push distributor that binds it keeps the app's process up. */
public final class UpBinder extends Binder {
    public final Service service;

    public UpBinder(Service service) {
        this.service = service;
    }
}
