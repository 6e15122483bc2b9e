package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Hears how a recording start ended (kind 16): null once it records, else what failed, which
 * goes to the manager's failure report. Either way callback hears it.
 */
public final class RecordingStartCallback implements Function1 {
    public final int kind;
    public final Callback callback;
    public final RecordingManager manager;

    public RecordingStartCallback(int kind, Callback callback, RecordingManager manager) {
        this.kind = kind;
        this.callback = callback;
        this.manager = manager;
    }

    @Override
    public Object invoke(Object failure) {
        if (failure == null) {
            callback.invoke(null);
        } else {
            RecordingManager.reportFailure(callback, (Throwable) failure);
        }
        return kotlin.Unit.INSTANCE;
    }
}
