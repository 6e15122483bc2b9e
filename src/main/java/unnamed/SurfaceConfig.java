package unnamed;

/** How a stream's surface is set up. */
public interface SurfaceConfig {
}
