/*
 * Receives either a result object or a failure throwable.
 */
package unnamed;

public interface ResultCallback4 {

    void onResult(Object obj);

    void onError(Throwable t);
}
