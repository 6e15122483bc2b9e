package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Makes a frame processor that tells listener, through executor, about its work. */
public interface FrameProcessorFactory {
    FrameProcessor create(Context context, DebugViews debugViews, ColorSpec colorSpec, InputListener listener,
            Executor executor, long frameIntervalUs, boolean realtime);
}
