/*
 * Public route to CameraPipeline's package-private constructor, wrapping a PipeConfig.
 */
package unnamed;

/** Makes camera pipes. */
public final class CameraPipelines {
    private CameraPipelines() {
    }

    public static CameraPipeline create(PipeConfig config) {
        return new CameraPipeline(config);
    }
}
