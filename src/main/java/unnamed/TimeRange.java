package unnamed;

public final class TimeRange {
  /**
   * Every field holds TimelineWindow.UNSET, which is Long.MIN_VALUE + 1 and the same value
   * lastPositionUs starts with.
   */
  public static final TimeRange UNSET =
      new TimeRange(TimelineWindow.UNSET, TimelineWindow.UNSET, TimelineWindow.UNSET);

  public final long offsetUs;
  public final long startUs;
  public final long endUs;
  public final SampleBuffer buffer;
  public long lastPositionUs;

  public TimeRange(final long offsetUs, final long startUs, final long endUs) {
    this.offsetUs = offsetUs;
    this.startUs = startUs;
    this.endUs = endUs;
    // Each range gets its own buffer, but every user of the shared UNSET shares UNSET's buffer.
    this.buffer = new SampleBuffer();
    this.lastPositionUs = TimelineWindow.UNSET;
  }
}
