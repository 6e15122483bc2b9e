package unnamed;

/** A reply the Dart side waits for, given once the call state has the answer. */
public interface PendingResult {
    void success(Object result);
}
