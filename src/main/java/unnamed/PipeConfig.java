/*
 * Groups three final references passed in together: the Android context, the pipe's thread setup
 * and its options.
 */
package unnamed;

import android.content.Context;

/** All a camera pipe is made from. */
public final class PipeConfig {
    public final Context context;
    public final PipeThreads threads;
    public final PipeOptions options;

    public PipeConfig(Context context, PipeThreads threads, PipeOptions options) {
        this.context = context;
        this.threads = threads;
        this.options = options;
    }
}
