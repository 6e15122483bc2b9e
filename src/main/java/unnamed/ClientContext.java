package unnamed;

import com.google.android.gms.common.internal.a;

/** The connected client an API call runs on: options is the remote service's interface. */
public final class ClientContext {
    public final a options;

    public ClientContext(a options) {
        this.options = options;
    }
}
