package unnamed;

/** A remote step that failed for a reason other than the binder's transport. */
public class RemoteCallException extends Exception {
    public RemoteCallException(String message) {
        super(message);
    }
}
