/*
 * Holds one capture-callback notification as a Runnable, so the call can be handed off and run
 * later; run uses kind to choose between the callback's two notify methods.
 */
package unnamed;

public final class DeferredCall implements Runnable {
  public final int kind;
  public final CaptureCallback target;
  public final CaptureRequestInfo key;
  public final long timestamp;
  public final CaptureResultInfo options;

  public DeferredCall(CaptureCallback target, CaptureRequestInfo key, long timestamp, CaptureResultInfo options, int kind) {
    this.kind = kind;
    this.target = target;
    this.key = key;
    this.timestamp = timestamp;
    this.options = options;
  }

  @Override
  public final void run() {
    // Kind 0 calls notifyPrimary; every other value, negatives included, calls notifySecondary
    // with the same three arguments.
    switch (kind) {
      case 0:
        target.notifyPrimary(key, timestamp, options);
        return;
      default:
        target.notifySecondary(key, timestamp, options);
        return;
    }
  }
}
