package unnamed;

/** A row read from a query: its value and two optional columns. */
public final class RowRecord {
    public final String value;
    public final String optional;
    public final String secondOptional;

    public RowRecord(String value, String optional, String secondOptional) {
        this.value = value;
        this.optional = optional;
        this.secondOptional = secondOptional;
    }
}
