package unnamed;

import java.util.concurrent.CompletableFuture;

/** A value that another thread will deliver; get() waits for it. */
public final class PendingFuture extends CompletableFuture<Object> {
}
