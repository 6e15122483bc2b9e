/*
 * Immutable description of one session output. builderFor starts an OutputConfigBuilder around a
 * surface, and its build supplies the dynamic range and stream use case.
 */
package unnamed;

/** A session output: its surface, dynamic range and stream use case. */
public final class OutputSurfaceConfig {
    public final CameraSurface surface;
    public final DynamicRangeSpec dynamicRange;
    public final int streamUseCase;

    public OutputSurfaceConfig(CameraSurface surface, DynamicRangeSpec dynamicRange, int streamUseCase) {
        this.surface = surface;
        this.dynamicRange = dynamicRange;
        this.streamUseCase = streamUseCase;
    }

    public static OutputConfigBuilder builderFor(CameraSurface surface) {
        return new OutputConfigBuilder(surface);
    }
}
