package unnamed;

import java.util.concurrent.Executor;

/** An executor on a LooperHandler's looper. */
public final class LooperExecutor implements Executor {
    public final LooperHandler a;
    public final int kind;

    public LooperExecutor(LooperHandler a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        a.a(task);
    }
}
