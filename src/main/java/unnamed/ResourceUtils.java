/*
 * Closes an AutoCloseable at the end of a use block, given the throwable, if any, that ended that
 * block. With no throwable, a failure from close() propagates. With one, a close failure is
 * attached to it through ExceptionHelpers.addSuppressed and the method returns normally, so the
 * first failure stays the one in flight. Checked exceptions leave through sneakyThrow without
 * being declared.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ResourceUtils {
    public static final void closeResource(
            AutoCloseable recyclable, Throwable cause) {
        try {
            // A null resource is a no-op, even when a cause is given.
            if (recyclable == null)
                return;
            if (cause == null) {
                if (recyclable instanceof AutoCloseable) {
                    recyclable.close();
                } else if (recyclable instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) recyclable;
                    if (executorService != ForkJoinPool.commonPool()) {
                        boolean terminated = executorService.isTerminated();
                        if (!terminated) {
                            executorService.shutdown();
                            boolean interrupted = false;
                            while (!terminated) {
                                try {
                                    terminated =
                                            executorService.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException e) {
                                    if (!interrupted) {
                                        executorService.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else if (recyclable instanceof TypedArray) {
                    ((TypedArray)recyclable).recycle();
                } else if (recyclable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever)recyclable).release();
                } else if (recyclable instanceof MediaDrm) {
                    ((MediaDrm)recyclable).release();
                } else {
                    Failures.noMatchingBranch();
                }
            }
            else {
                try {
                    // When a cause is present, the resource goes to Helpers.close inside its own
                    // try, so a failure there is attached to the cause rather than thrown.
                    Helpers.close(recyclable);
                    return;
                } catch (Throwable th) {
                    ExceptionHelpers.addSuppressed(cause, th);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable raised here, including a checked one from close(), is rethrown
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows [thrown] without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this unchecked cast lets a
        // checked exception escape with no throws clause. The caller's "throw" only shows the
        // compiler that the path ends.
        throw (T) thrown;
    }
}
