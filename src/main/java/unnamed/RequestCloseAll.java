/*
 * A request that creates its own completion session when constructed and prints as its class name.
 */
package unnamed;

public final class RequestCloseAll extends RequestBase {
    public final CameraSession completion;

    public RequestCloseAll() {
        this.completion = SessionFactory.createSession();
    }

    @Override
    public String toString() {
        return "RequestCloseAll";
    }
}
