package unnamed;

/** The sample formats queued for a time range, by their timestamps. */
public final class SampleBuffer {
}
