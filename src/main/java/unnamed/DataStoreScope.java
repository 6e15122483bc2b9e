package unnamed;

import java.util.concurrent.CompletableFuture;

/** The scope of one DataStore update; deferred completes with the update's outcome. */
public final class DataStoreScope {
    public final CompletableFuture<Object> deferred = new CompletableFuture<>();
}
