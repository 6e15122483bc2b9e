/*
 * Receives each Signal dispatched to it, for example a SecondarySignal.
 */
package unnamed;

public interface SignalSink {
    void dispatch(Signal signal);
}
