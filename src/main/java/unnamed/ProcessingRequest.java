package unnamed;

/** A capture request that the processing node works for; h tells whether it was aborted. */
public final class ProcessingRequest {
    public final AbortFlag h = new AbortFlag();
}
