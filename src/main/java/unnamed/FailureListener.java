package unnamed;

/**
 * Told when a deferred task fails.
 */
public interface FailureListener {
    void onFailure(Exception e);
}
