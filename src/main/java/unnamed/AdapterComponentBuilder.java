/*
 * A mutable holder whose public fields are set one by one, then handed to AdapterComponent's
 * constructor, which copies them.
 */
package unnamed;

import android.content.Context;

/** Collects the parts of an AdapterComponent. */
public final class AdapterComponentBuilder {
    public Context context;
    public ThreadConfig threadConfig;
    public CameraPipeline cameraPipeline;
    public PipeComponents components;
    public AdapterCallbacks callbacks;
    public CameraLimiter limiter;
}
