package unnamed;

/**
 * A call that waits for something to finish, picked by kind. 3: begins a recording once the
 * previous one has stopped.
 */
public final class QueuedCall implements Runnable {
    public final Object target;
    public final Object argument;
    public final Object callback;
    public final int kind;

    public QueuedCall(Object target, Object argument, Object callback, int kind) {
        this.target = target;
        this.argument = argument;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((RecordingController) target).begin((RecordingSession) argument, (RecordingStartCallback) callback);
                return;
            default:
                throw new IllegalStateException("QueuedCall kind " + kind);
        }
    }
}
