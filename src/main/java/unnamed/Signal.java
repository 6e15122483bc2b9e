package unnamed;

/** Something a SignalSink is told. */
public interface Signal {
}
