package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

/** Holds a choreographer and a display manager; added and removed displays are ignored. */
public abstract class VsyncRefreshMonitor implements DisplayManager.DisplayListener {

  public final Choreographer choreographer;
  public final DisplayManager displayManager;

  /**
   * Volatile so a write on one thread is seen by readers on others without locking.
   */
  public volatile long vsyncTimestamp;
  public volatile long previousVsyncTimestamp;

  public VsyncRefreshMonitor(Choreographer choreographer, DisplayManager displayManager) {
    this.choreographer = choreographer;
    this.displayManager = displayManager;

    // Both start unset.
    vsyncTimestamp = TimelineWindow.UNSET;
    // This is Long.MIN_VALUE + 1.
    previousVsyncTimestamp = TimelineWindow.UNSET;
  }

  public abstract void onFrameTick();

  public abstract void onDisplayChange();

  /**
   * Final, so subclasses cannot react to added or removed displays; onDisplayChanged stays theirs
   * to implement.
   */
  @Override
  public final void onDisplayAdded(int displayId) {
    // Not interested in.
  }

  @Override
  public final void onDisplayRemoved(int displayId) {
    // Not interested in.
  }
}
