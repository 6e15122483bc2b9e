/*
 * When invoked with kind 0, passes the context and the stored call count to
 * CallTelecomBridge.restoreAudio and returns null; any other kind throws on invoke rather than at
 * construction.
 */
package unnamed;

import android.content.Context;

/** Kind 0 gives back the sound settings once the last call is over. */
public final class SoundResetTask implements ThrowingSupplier {
    public final Context context;
    public final int callsInSystem;
    public final int kind;

    public SoundResetTask(Context context, int callsInSystem, int kind) {
        this.context = context;
        this.callsInSystem = callsInSystem;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 0) {
            throw new IllegalStateException("no sound task of kind " + kind);
        }
        CallTelecomBridge.restoreAudio(context, callsInSystem);
        return null;
    }
}
