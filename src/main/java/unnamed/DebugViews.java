package unnamed;

/** Views that show a frame processor's steps while debugging. */
public interface DebugViews {
}
