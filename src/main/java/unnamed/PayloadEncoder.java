package unnamed;

/** Turns an event's payload into the bytes that are sent. */
public interface PayloadEncoder {
    Object apply_2(Object payload);
}
