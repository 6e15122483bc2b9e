package unnamed;

import android.content.Context;

import java.io.IOException;

/**
 * The one messenger to Play services' push service; each request takes the next id. Play services
 * are a host not present here, so a request fails with SERVICE_NOT_AVAILABLE.
 */
public final class MessengerClient {
    private static MessengerClient instance;

    public final Context context;
    public int nextRequestId;

    private MessengerClient(Context context) {
        this.context = context;
    }

    public static synchronized MessengerClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerClient(context.getApplicationContext());
        }
        return instance;
    }

    public PendingTask send(RpcRequest request) {
        return PendingTask.failed(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
