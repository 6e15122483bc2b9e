package unnamed;

/**
 * Passes a deferred task's value on to target. Kind 24: target is a SegmentationResultHandler.
 */
public final class SuccessListenerAdapter {
    public final int kind;
    public final Object target;

    public SuccessListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onSuccess(Object value) {
        if (kind != 24) {
            throw new IllegalStateException("No listener kind " + kind);
        }
        ((SegmentationResultHandler) target).invoke(value);
    }
}
