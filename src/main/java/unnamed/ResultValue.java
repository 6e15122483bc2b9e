package unnamed;

/** The result of a write: its value, or the failure. */
public final class ResultValue {
    public final Object value;
    public final Throwable failure;

    public ResultValue(Object value, Throwable failure) {
        this.value = value;
        this.failure = failure;
    }
}
