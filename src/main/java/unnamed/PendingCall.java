package unnamed;

/**
 * The one call that waits for an activity's answer (a permission or a pick), and what answers a
 * waiting call that a newer one replaces: onCancel, a BiCallback given the pending pair's parts.
 */
public final class PendingCall {
    public Object pending;
    public final Object onCancel;

    public PendingCall(Object onCancel) {
        this.onCancel = onCancel;
    }
}
