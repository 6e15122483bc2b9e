package unnamed;

import androidx.core.telecom.CallEndpointCompat;

import java.util.List;

/** One of the app's calls as the telecom system has it. */
public final class CallRecord {
    public final int callId;
    /** Set once the system has added the call. */
    public volatile RecordScope callScope;
    /** Whether the call was answered or started with video, while videoUntil has not passed. */
    public volatile boolean video;
    public volatile long videoUntil;
    public volatile List<CallEndpointCompat> endpoints;
    public volatile CallEndpointCompat currentEndpoint;
    /** The output type asked of the system and not yet in use. */
    public volatile Integer pendingEndpointType;

    public CallRecord(int callId) {
        this.callId = callId;
    }
}
