package unnamed;

/** Where a stream reader puts the samples of its track. */
public interface ExtractorSink {
}
