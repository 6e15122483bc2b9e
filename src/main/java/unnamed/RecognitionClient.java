package unnamed;

import android.content.Context;

/**
 * The client of Play services' activity recognition. Play services is not on this device, so
 * every call fails the way the client reports an unavailable service.
 */
public final class RecognitionClient {
    public static final String API = "ActivityRecognition.API";

    public final Context context;
    public final String attributionTag;

    public RecognitionClient(Context context, String api, ApiOptions options, ApiSettings settings) {
        this.context = context;
        this.attributionTag = context.getAttributionTag();
    }

    /** kind 1 is a write call; the task fails at once. */
    public PendingTask doCall(int kind, TaskCall call) {
        return PendingTask.failed(new IllegalStateException("Play services' activity recognition is unavailable"));
    }
}
