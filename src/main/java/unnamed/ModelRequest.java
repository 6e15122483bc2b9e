/*
 * Keeps the builder passed in, by reference, as its fields.
 */
package unnamed;

/** A count-tokens usage event. */
public final class ModelRequest {
    public final ModelRequestBuilder fields;

    public ModelRequest(ModelRequestBuilder fields) {
        this.fields = fields;
    }
}
