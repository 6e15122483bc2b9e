package unnamed;

/** A value that changes over time; null until the first one is set. */
public final class LiveValue {
    private volatile Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
