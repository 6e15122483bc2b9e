/*
 * Mutable builder whose build copies surface and both public fields into a new
 * OutputSurfaceConfig.
 */
package unnamed;

/** Builds an OutputSurfaceConfig for a surface. */
public final class OutputConfigBuilder {
    public final CameraSurface surface;
    public DynamicRangeSpec dynamicRange;
    /**
     * Stays 0 unless set before build.
     */
    public int streamUseCase;

    public OutputConfigBuilder(CameraSurface surface) {
        this.surface = surface;
    }

    public OutputSurfaceConfig build() {
        return new OutputSurfaceConfig(surface, dynamicRange, streamUseCase);
    }
}
