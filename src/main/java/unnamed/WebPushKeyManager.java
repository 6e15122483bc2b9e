package unnamed;

import android.content.Context;

/** Keeps the web push keys (auth secret and key pair) of each push instance. */
public final class WebPushKeyManager {
    public final WebPushKeyStore store;

    public WebPushKeyManager(Context context) {
        this.store = new WebPushKeyStore(context);
    }
}
