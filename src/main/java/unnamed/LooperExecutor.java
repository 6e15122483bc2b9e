/*
 * Adapts a LooperHandler to the Executor interface, so each task handed to execute is posted to
 * run later on that handler's looper thread.
 */
package unnamed;

import java.util.concurrent.Executor;

/** An executor on a LooperHandler's looper. */
public final class LooperExecutor implements Executor {
    public final LooperHandler handler;
    public final int kind;

    public LooperExecutor(LooperHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
