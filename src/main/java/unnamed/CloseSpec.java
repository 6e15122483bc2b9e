/*
 * Keeps the given ConfigBuilder, as it is, as its fields.
 */
package unnamed;

public final class CloseSpec {
    public final ConfigBuilder fields;

    public CloseSpec(ConfigBuilder fields) {
        this.fields = fields;
    }
}
