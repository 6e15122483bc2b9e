package unnamed;

/** A builder of a one-field cache event message. */
public final class ConfigBuilder {
    public final int fieldCount;
    public Object value;

    public ConfigBuilder(int fieldCount) {
        this.fieldCount = fieldCount;
    }
}
