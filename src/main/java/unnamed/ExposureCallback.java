package unnamed;

/** Told when auto-exposure has settled at the target compensation. */
public interface ExposureCallback {
    void onTargetReached(int target);
}
