/*
 * Holds a RequestHolder as fields, fixed once at construction.
 */
package unnamed;

public final class CountSpec {
    public final RequestHolder fields;

    public CountSpec(RequestHolder fields) {
        this.fields = fields;
    }
}
