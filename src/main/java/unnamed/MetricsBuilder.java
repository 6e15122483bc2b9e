package unnamed;

/** Builds a response's metrics or one modality's share of a request, as the field names say. */
public final class MetricsBuilder {
    public Object thoughtLengthOrModality;
    public Object functionCallsOrSize;
    public Object finishReasonOrTokenCounts;

    public MetricsBuilder(int fieldCount, boolean frozen) {
    }
}
