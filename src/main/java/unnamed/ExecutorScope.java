package unnamed;

import java.util.concurrent.Executor;

/** Work launched in this scope runs on executor. */
public final class ExecutorScope {
    public final Executor executor;

    public ExecutorScope(Executor executor) {
        this.executor = executor;
    }
}
