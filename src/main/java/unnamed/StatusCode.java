package unnamed;

/** The outcome an event reports: a service error code, or 0 for success. */
public final class StatusCode {
    public final int number;

    private StatusCode(int number) {
        this.number = number;
    }

    public static StatusCode forNumber(int number) {
        return new StatusCode(number);
    }
}
