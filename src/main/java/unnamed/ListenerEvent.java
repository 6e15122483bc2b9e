package unnamed;

/** An event sent to each of a set of listeners in turn. */
public interface ListenerEvent {
    void invoke(Object listener);
}
