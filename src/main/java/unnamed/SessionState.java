/*
 * Holds a session's fixed sink plus an encoder, output and closed flag that are set later.
 */
package unnamed;

public final class SessionState {
    public dl0 encoder;
    public final ul3 sink;
    public w00 output;
    public boolean closed;

    public SessionState(ul3 sink) {
        this.sink = sink;
    }
}
