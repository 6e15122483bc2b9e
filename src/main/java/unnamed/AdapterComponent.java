/*
 * Copies each part from an AdapterComponentBuilder into final fields when it is constructed, so
 * later changes to the builder do not reach a component already built.
 */
package unnamed;

import android.content.Context;

/** The camera factory adapter's parts, fixed once built. */
public final class AdapterComponent {
    public final Context context;
    public final ThreadConfig threadConfig;
    public final CameraPipeline cameraPipeline;
    public final PipeComponents components;
    public final AdapterCallbacks callbacks;
    public final CameraLimiter limiter;

    /**
     * A builder field left unset is copied as null; nothing here checks for it.
     */
    public AdapterComponent(AdapterComponentBuilder builder) {
        this.context = builder.context;
        this.threadConfig = builder.threadConfig;
        this.cameraPipeline = builder.cameraPipeline;
        this.components = builder.components;
        this.callbacks = builder.callbacks;
        this.limiter = builder.limiter;
    }
}
