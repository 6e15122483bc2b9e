package unnamed;

/** Sent to each listener once a round of events is over, with the flags of the events it held. */
public interface IterationFinishedEvent {
    void forwardTo(Object listener, FlagSet flags);
}
