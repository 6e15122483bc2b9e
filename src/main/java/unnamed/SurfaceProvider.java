package unnamed;

/** Answers a camera's request for a surface to draw its preview on. */
public interface SurfaceProvider {
    void onSurfaceRequested(SurfaceRequest request);
}
