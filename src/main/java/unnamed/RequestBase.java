package unnamed;

/** Base of the requests that a camera session is sent. */
public abstract class RequestBase {
}
