package unnamed;

import android.content.Context;

/** Sends requests to Play services' push service; metadata tells which version is installed. */
public final class RpcClient {
    public final Context context;
    public final GmsMetadata metadata;

    public RpcClient(Context context) {
        this.context = context;
        this.metadata = new GmsMetadata(context);
    }

    /**
     * Sends a request to Play services' push service. Without Play services (version 0) it fails
     * at once with MISSING_INSTANCEID_SERVICE.
     */
    public CompletedTask sendRequest(android.os.Bundle request) {
        if (metadata.getGmsVersionCode() == 0) {
            return new CompletedTask(null, new java.io.IOException("MISSING_INSTANCEID_SERVICE"));
        }
        return new CompletedTask(null, new java.io.IOException("SERVICE_NOT_AVAILABLE"));
    }
}
