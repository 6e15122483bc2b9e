package unnamed;

import android.os.Bundle;

/** One request to Play services: its id, what it asks (4: a setting), its data and flags. */
public final class RpcRequest {
    public final int id;
    public final int what;
    public final Bundle data;
    public final int flags;

    public RpcRequest(int id, int what, Bundle data, int flags) {
        this.id = id;
        this.what = what;
        this.data = data;
        this.flags = flags;
    }
}
