package unnamed;

/** Watches the camera pipe's cameras as they open and close. */
public interface PipeObserver {
}
