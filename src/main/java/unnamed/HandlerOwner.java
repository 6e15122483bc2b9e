package unnamed;

import android.os.Handler;

/** Something whose answers go out on its handler's thread. */
public final class HandlerOwner {
    public final Handler handler;

    public HandlerOwner(Handler handler) {
        this.handler = handler;
    }
}
