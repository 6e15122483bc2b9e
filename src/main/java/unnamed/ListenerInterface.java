package unnamed;

/** A listener kept by a ListenerWrapper together with the executor that calls it. */
public interface ListenerInterface {
}
