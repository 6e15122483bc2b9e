package unnamed;

/** A scan's pending channel result; null once answered or when none is waiting. */
public final class EventHolder {
    public ResultSink result;
}
