// Stand-in for Google Play services' activity recognition (its client and the service behind it): it keeps each transition request with the PendingIntent its transitions go to, and drops it on removal.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RecognitionClient {
    public static final String API = "ActivityRecognition.API";
    /** The transition requests the service holds, by the PendingIntent their transitions go to. */
    public static final Map<PendingIntent, TransitionRequest> requests = new LinkedHashMap<>();

    public final Context context;
    public final String attributionTag;

    public RecognitionClient(Context context, String api, ApiOptions options, ApiSettings settings) {
        this.context = context;
        this.attributionTag = context.getAttributionTag();
    }

    /** kind 1 is a write call: a request is kept, a removal drops it. */
    public PendingTask doCall(int kind, TaskCall call) {
        if (call.runner instanceof RequestCall) {
            RequestCall request = (RequestCall) call.runner;
            requests.put(request.intent, request.request);
        } else {
            requests.remove(((IntentCall) call.runner).intent);
        }
        return PendingTask.succeeded(null);
    }
}
