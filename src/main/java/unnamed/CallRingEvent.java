package unnamed;

/**
 * The Dart side asks to take a held call back: a reply waits under id in
 * CallTelecomBridge.pendingResults.
 */
public final class CallRingEvent implements Event {
    public final String id;

    public CallRingEvent(String id) {
        this.id = id;
    }
}
