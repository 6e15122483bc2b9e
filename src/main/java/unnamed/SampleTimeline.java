/*
 * Adds to TimedSource a presentation time per position, a sample count and a duration.
 */
package unnamed;

public interface SampleTimeline extends TimedSource {
  long getPresentationTimeUs(long position);

  int getSampleCount();

  long getDurationUs();
}
