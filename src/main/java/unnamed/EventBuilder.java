package unnamed;

/** What one usage event says: its type and outcome, sizes and timing. */
public final class EventBuilder {
    public int eventType;
    public StatusCode status;
    public int sequenceNumber;
    public int attemptNumber;
    public long durationMillis;
    public int inputTokens;
    public int maxCandidateLength;
}
