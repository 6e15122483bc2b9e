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
}
