package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Once the media is opened, takes the requested frame; an unset position means the first frame. */
public final class ResumeFunction implements AsyncTransform {
    public final ExtractorRuntime runtime;
    public final boolean startUnset;
    public final FrameRequest request;

    public ResumeFunction(ExtractorRuntime runtime, boolean startUnset, FrameRequest request) {
        this.runtime = runtime;
        this.startUnset = startUnset;
        this.request = request;
    }

    @Override
    public ListenableFuture apply(Object opened) {
        FrameRequest positioned = startUnset ? request.withStartPosition(0L) : request;
        return FutureResolver.resolve(new PlaybackResolver(runtime, positioned, false, false));
    }
}
