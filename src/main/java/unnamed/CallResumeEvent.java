package unnamed;

/**
 * The Dart side asks to take a held call back: a reply waits under id in
 * CallTelecomBridge.pendingResults.
 */
public final class CallResumeEvent implements Event {
    public final String id;

    public CallResumeEvent(String id) {
        this.id = id;
    }
}
