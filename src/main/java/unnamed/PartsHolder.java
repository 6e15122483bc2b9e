/*
 * Wraps one RequestSpec in a final field set once at construction.
 */
package unnamed;

public final class PartsHolder {
    public final RequestSpec fields;

    public PartsHolder(RequestSpec fields) {
        this.fields = fields;
    }
}
