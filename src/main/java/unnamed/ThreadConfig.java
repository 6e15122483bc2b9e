package unnamed;

import java.util.concurrent.Executor;

/** The executor the camera stack runs its work on. */
public final class ThreadConfig {
    public final Executor executor;

    public ThreadConfig(Executor executor) {
        this.executor = executor;
    }
}
