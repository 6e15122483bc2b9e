/*
 * Connects a FrameSource to a FrameProcessor that it creates in the constructor, passing itself as
 * the processor's listener. Output-size changes and timestamps go to the source's output factory,
 * and any FrameProcessingException is handed to errorConsumer instead of being thrown. In
 * non-realtime mode, each available frame is counted as pending and released to the processor only
 * while fewer than maxInFlight frames are in flight. Both counters are read and changed only under
 * lock.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class VideoFrameListener implements InputListener {

  public final FrameProcessor videoFrameProcessor;
  public final FrameSource frameSource;
  public final ErrorConsumer errorConsumer;
  public final Object lock;
  public final boolean realtime;
  public final long frameIntervalUs;
  public final int maxInFlight;

  // Both counters below are guarded by that lock.
  public int pendingCount;

  public int inFlightCount;

  public VideoFrameListener(
      FrameSource frameSource,
      Context context,
      FrameProcessorFactory videoFrameProcessorFactory,
      DebugViews debugViewProvider,
      ColorSpec colorInfo,
      EffectsListener videoEffectsListener,
      List videoEffects,
      ErrorConsumer errorConsumer,
      long frameIntervalUs,
      int maxInFlight,
      boolean realtime) {
    this.frameSource = frameSource;
    this.errorConsumer = errorConsumer;
    lock = new Object();
    this.realtime = realtime;
    this.frameIntervalUs = frameIntervalUs;
    this.maxInFlight = maxInFlight;
    // Because this object is the listener, the override methods below receive the processor's
    // callbacks.
    videoFrameProcessor =
        videoFrameProcessorFactory.create(
            context,
            debugViewProvider,
            colorInfo,
            /* listener= */ this,
            InlineExecutor.INSTANCE,
            frameIntervalUs,
            realtime);
    videoFrameProcessor.setEffects(videoEffects);
    videoFrameProcessor.setEffectsListener(videoEffectsListener);
  }

  @Override
  public void onOutputSizeChanged(int width, int height) {
    OutputTarget output;
    try {
      output =
          frameSource.outputFactory.createOutput(width, height);
    } catch (FrameProcessingException e) {
      errorConsumer.accept(e);
      // When creation fails, the error is reported and setOutput is still called, with null.
      output = null;
    }
    videoFrameProcessor.setOutput(output);
  }

  @Override
  public void onRenderError(RenderException renderException) {
    // Wraps the render error with a fixed message and codes before reporting it.
    FrameProcessingException exception = new FrameProcessingException(
            "Video frame processing error",
            renderException,
            5001,
            0);
    errorConsumer.accept(exception);
  }

  @Override
  public void onFrameAvailable(long presentationTimeUs, boolean isLastFrame) {
    // In realtime mode, frames are neither counted nor dispatched here.
    if (realtime) {
      return;
    }
    // The lock is needed because dispatchNextFrame reads and changes the same counter.
    synchronized (lock) {
      pendingCount++;
    }
    // Tries to dispatch at once; if maxInFlight frames are already in flight, the frame stays
    // pending.
    dispatchNextFrame();
  }

  @Override
  public void onTimestampSet(long timestampNs) {
    // The timestamp stays stored on the source even if refresh then fails.
    frameSource.timestampNs = timestampNs;
    try {
      frameSource.outputFactory.refresh();
    } catch (FrameProcessingException e) {
      errorConsumer.accept(e);
    }
  }

  /**
   * Dispatches the next pending frame to the processor for processing and increases the number of
   * in-flight frames if allowed.
   */
  public final void dispatchNextFrame() {
    boolean shouldDispatchFrame;
    synchronized (lock) {
      // Example: with maxInFlight 2 and pendingCount 3, inFlightCount 2 dispatches nothing, while
      // inFlightCount 1 becomes 2 and pendingCount becomes 2.
      if (pendingCount > 0 && inFlightCount < maxInFlight) {
        inFlightCount++;
        pendingCount--;
        shouldDispatchFrame = true;
      } else {
        shouldDispatchFrame = false;
      }
    }
    // The processor is called outside the lock, so the lock is not held during releaseFrame.
    if (shouldDispatchFrame) {
      videoFrameProcessor.releaseFrame(-3L);
    }
  }
}
