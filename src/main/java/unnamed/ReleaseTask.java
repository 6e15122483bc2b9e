package unnamed;

/** Releases the guard's audio record; kind says which release asked for it. */
public final class ReleaseTask implements Runnable {
    public final ReleaseGuard guard;
    public final int kind;

    public ReleaseTask(ReleaseGuard guard, int kind) {
        this.guard = guard;
        this.kind = kind;
    }

    @Override
    public void run() {
        guard.record.release();
    }
}
