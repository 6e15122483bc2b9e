package unnamed;

import java.util.concurrent.Executor;

/** An executor on a mi3's looper. */
public final class nz0 implements Executor {
    public final mi3 a;
    public final int kind;

    public nz0(mi3 a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        a.a(task);
    }
}
