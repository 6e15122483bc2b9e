package unnamed;

/**
 * A call comes in from the network. With deferAdd (the network's own app is here) the telecom
 * system hears of it only once it is answered here.
 */
public final class CallAddedEvent implements Event {
    public final String id;
    public final String address;
    public final boolean hasVideo;
    public final boolean videoEnabled;
    public final boolean deferAdd;

    public CallAddedEvent(String id, String address, boolean hasVideo, boolean videoEnabled, boolean deferAdd) {
        this.id = id;
        this.address = address;
        this.hasVideo = hasVideo;
        this.videoEnabled = videoEnabled;
        this.deferAdd = deferAdd;
    }
}
