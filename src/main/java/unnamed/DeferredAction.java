package unnamed;

/**
 * A step run later, picked by kind. 21: tells a recording start callback what failed. 28: tells
 * the recording manager the parameters the recording really runs with.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21:
                ((RecordingStartCallback) target).invoke(argument);
                return;
            case 28:
                ((RecordingManager) target).onSessionChanged((RecordingSession) argument);
                return;
            default:
                throw new IllegalStateException("DeferredAction kind " + kind);
        }
    }
}
