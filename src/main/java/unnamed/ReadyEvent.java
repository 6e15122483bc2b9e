package unnamed;

/** The answer to "is the button ready": value is true when it can be used. */
public final class ReadyEvent {
    public final boolean value;

    public ReadyEvent(boolean value) {
        this.value = value;
    }
}
