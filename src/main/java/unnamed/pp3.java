package unnamed;

/** Turns an event's payload into the bytes that are sent. */
public interface pp3 {
    Object apply_2(Object payload);
}
