package unnamed;

import android.app.PendingIntent;

/** Kind 17, run on the service's side: send the activity transitions of request to intent. */
public final class RequestCall {
    public final int kind;
    public final TransitionRequest request;
    public final PendingIntent intent;

    public RequestCall(int kind, TransitionRequest request, PendingIntent intent) {
        this.kind = kind;
        this.request = request;
        this.intent = intent;
    }
}
