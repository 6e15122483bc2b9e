package unnamed;

/** What an engine tells the call state about itself. */
public final class EngineEvent {
    /** An engine starts: no call can have survived in it, so the call state checks whether it is idle. */
    public static final Event STARTED = NoOpEvent.INSTANCE;

    private EngineEvent() {
    }
}
