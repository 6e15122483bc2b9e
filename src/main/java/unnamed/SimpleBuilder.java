package unnamed;

/** A builder of a one-field event message. */
public final class SimpleBuilder {
    public final int fieldCount;
    public Object value;

    public SimpleBuilder(int fieldCount) {
        this.fieldCount = fieldCount;
    }
}
