package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * From API 34 a foreground service must name its type, the one the manifest declares for it.
 * Each service posts its notification under its own id.
 */
public final class ForegroundCompat {
    private ForegroundCompat() {
    }

    public static void startSyncForeground(final Service service, final Notification notification) {
        service.startForeground(4204, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    public static void startTransferForeground(final Service service, final Notification notification) {
        service.startForeground(4208, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    public static void startUpdateForeground(final Service service, final Notification notification) {
        service.startForeground(4209, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
