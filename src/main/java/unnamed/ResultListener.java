/*
 * Callback for an operation that yields a Boolean skip flag or fails with an exception.
 */
package unnamed;

public interface ResultListener {
    void onResult(Boolean skip);
    void onError(Exception e);
}
