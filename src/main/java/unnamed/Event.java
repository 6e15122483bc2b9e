package unnamed;

/** A call event that CallTelecomBridge.dispatchEvent feeds to the call state. */
public interface Event extends CallEvent {
}
