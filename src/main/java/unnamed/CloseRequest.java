/*
 * Keeps the value of the given SimpleBuilder as its request options.
 */
package unnamed;

public final class CloseRequest {
    public final Object requestOptions;

    public CloseRequest(SimpleBuilder builder) {
        this.requestOptions = builder.value;
    }
}
