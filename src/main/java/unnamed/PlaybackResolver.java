package unnamed;

import android.graphics.Bitmap;

/**
 * One step of a frame request, on the runtime's thread. With mediaChanged the player (a new one
 * when needsPrepare) opens the request's media and the step ends with null; otherwise it ends with
 * the frame at the request's position, with the request's effects applied.
 */
public final class PlaybackResolver implements CompleterResolver {
    public final ExtractorRuntime runtime;
    public final FrameRequest request;
    public final boolean needsPrepare;
    public final boolean mediaChanged;

    public PlaybackResolver(ExtractorRuntime runtime, FrameRequest request, boolean needsPrepare, boolean mediaChanged) {
        this.runtime = runtime;
        this.request = request;
        this.needsPrepare = needsPrepare;
        this.mediaChanged = mediaChanged;
    }

    @Override
    public Object attachCompleter(Completer completer) {
        runtime.handler.post(() -> {
            try {
                completer.complete(step());
            } catch (Exception e) {
                completer.fail(e);
            }
        });
        return "Frame at " + request.positionMs + " ms";
    }

    private Bitmap step() throws Exception {
        if (mediaChanged) {
            if (needsPrepare || runtime.player == null) {
                if (runtime.player != null) {
                    runtime.player.release();
                }
                runtime.player = new PlayerImpl(request.context);
            }
            runtime.state = PlaybackState.IDLE;
            runtime.player.prepare(request.mediaItem);
            runtime.state = PlaybackState.PREPARED;
            return null;
        }
        Bitmap frame = runtime.player.frameAt(request.positionMs);
        runtime.lastPositionMs = request.positionMs;
        for (Object effect : request.effects) {
            frame = ((ResizeEffect) effect).apply(frame);
        }
        return frame;
    }
}
