package unnamed;

import java.util.function.Consumer;

/** Callbacks of the telecom call manager. Kind 2 takes a failure of its launched work. */
public final class ManagerCallbacks implements Consumer<Throwable> {
    public final int kind;
    public final TelecomCallManager manager;

    public ManagerCallbacks(int kind, TelecomCallManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    /**
     * A step with the telecom system failed, so the system's view of the calls can no longer be
     * trusted: the call state moves the calls to WebRTC's own sound handling. Connection 0 is none
     * of them, so no single one is dropped.
     */
    @Override
    public void accept(Throwable failure) {
        if (kind != 2) {
            throw new IllegalStateException("no failure callback of kind " + kind);
        }
        AppLog.log(6, "CallTelecom", "a step with the telecom system failed", failure);
        manager.sendEvent(new CallRejectedEvent(0, true));
    }
}
