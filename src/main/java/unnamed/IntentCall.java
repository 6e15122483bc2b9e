package unnamed;

import android.app.PendingIntent;

/** Kind 10, run on the service's side: stop sending activity transitions to intent. */
public final class IntentCall {
    public final int kind;
    public final PendingIntent intent;

    public IntentCall(int kind, PendingIntent intent) {
        this.kind = kind;
        this.intent = intent;
    }
}
