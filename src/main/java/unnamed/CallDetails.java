package unnamed;

/** A live call as the Dart side reports it to the call state. */
public final class CallDetails {
    /** The call's id on the Dart side. */
    public final String id;
    /** Who is called or calls, as shown. */
    public final String number;
    /** Whether the camera is on. */
    public final boolean videoEnabled;
    /** The id of the ringing call this one was answered from, if any. */
    public final String linkedId;
    /** Whether the call offers video. */
    public final boolean hasVideo;
    /** Whether the other side holds the call. */
    public final boolean heldRemotely;
    /** Whether the call's media flows. */
    public final boolean connected;
    /** Whether the microphone is muted. */
    public final boolean muted;

    public CallDetails(String id, String number, boolean videoEnabled, String linkedId, boolean hasVideo,
            boolean heldRemotely, boolean connected, boolean muted) {
        this.id = id;
        this.number = number;
        this.videoEnabled = videoEnabled;
        this.linkedId = linkedId;
        this.hasVideo = hasVideo;
        this.heldRemotely = heldRemotely;
        this.connected = connected;
        this.muted = muted;
    }
}
