package unnamed;

/** Takes one value, such as a listener an event is sent to. */
public interface EventConsumer {
    void accept(Object value);
}
