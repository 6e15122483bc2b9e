package unnamed;

/** The executor on which a ListenerWrapper's listener is called. */
public interface ExecutorHandle {
}
