package unnamed;

import android.content.Context;

/** The database in which WebPushKeyManager keeps the keys. */
public final class WebPushKeyStore {
    public final KeysDbHelper helper;

    public WebPushKeyStore(Context context) {
        this.helper = new KeysDbHelper(context);
    }
}
