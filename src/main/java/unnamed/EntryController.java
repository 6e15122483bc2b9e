package unnamed;

/**
 * Runs entries: handler releases an entry's target, errors takes what went wrong, listener is told
 * each entry's events.
 */
public final class EntryController {
    public interface TargetHandler {
        void release(Object target);
    }

    public interface ErrorSink {
        void report(Throwable error);
    }

    public interface Listener {
        void onEvent(Entry entry, EntryEvent event);
    }

    public final TargetHandler handler;
    public final ErrorSink errors;
    public final Listener listener;

    public EntryController(TargetHandler handler, ErrorSink errors, Listener listener) {
        this.handler = handler;
        this.errors = errors;
        this.listener = listener;
    }

    public void dispatch(Entry entry, EntryEvent event) {
        listener.onEvent(entry, event);
    }
}
