/*
 * Dispatches work to the Android main thread or to a shared background executor. runOnMainThread
 * runs inline when the caller's looper is the main looper and otherwise posts to a lazily created
 * handler; runInBackground wraps the block with its name.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final MainThread INSTANCE = new MainThread();
    public static final LazyValue mainHandler = new LazyValue(new HandlerFactory(0));
    public static final TaskExecutor executor = new TaskExecutor(6);

    public static void runOnMainThread(Runnable runnable) {
        // A null runnable throws NullPointerException here, before any dispatch.
        runnable.getClass();
        if (Equality.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            runnable.run();
        } else {
            ((Handler) mainHandler.getValue()).post(runnable);
        }
    }

    /** Runs task on the main thread later, even when called there. */
    public static void post(ThrowingSupplier task) {
        ((Handler) mainHandler.getValue()).post(task::invoke);
    }

    public static void runInBackground(String name, ThrowingSupplier block) {
        executor.execute(new NamedTask(15, block, name));
    }
}
