package unnamed;

import java.util.Map;

/** One of the app's calls as the call state keeps it. */
public final class Connection {
    /** The call state's own number for it, which the telecom system knows it by. */
    public final int id;
    /** The call's id on the Dart side; a call answered from a ring takes the new call's id. */
    public String callId;
    public final boolean incoming;
    public final boolean hasVideo;
    public final String address;
    public final boolean videoEnabled;
    /** The telecom system hears of it only once it is answered. */
    public final boolean deferSystemAdd;
    public ConnectionState state = ConnectionState.NONE;
    public CallDetails details;
    public boolean answered;
    public boolean held;
    public Map routes;
    /** The cause to report once the system has finished adding it. */
    public Integer disconnectCause;
    /** The answer to give once the system has finished adding it: with video or not. */
    public Boolean pendingAnswer;
    public boolean autoAnswered;
    public boolean readyNotified;

    public Connection(int id, String callId, boolean incoming, boolean hasVideo, String address,
            boolean videoEnabled, boolean deferSystemAdd) {
        this.id = id;
        this.callId = callId;
        this.incoming = incoming;
        this.hasVideo = hasVideo;
        this.address = address;
        this.videoEnabled = videoEnabled;
        this.deferSystemAdd = deferSystemAdd;
    }

    public void setState(ConnectionState state) {
        this.state = state;
    }
}
