package unnamed;

/** A small job picked by [kind]: kind 3 closes a recogniser once its model download has started. */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final RecognizerSession session;
    public final ValueHolder quiet;

    public IndexedRunnable(int kind, RecognizerSession session, ValueHolder quiet) {
        this.kind = kind;
        this.session = session;
        this.quiet = quiet;
    }

    @Override
    public void run() {
        if (kind != 3) throw new IllegalStateException("kind " + kind);
        if (quiet.value != null) SpeechRecognitionUtils.mainHandler.removeCallbacks((Runnable) quiet.value);
        session.markDone("download started");
    }
}
