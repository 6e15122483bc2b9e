/*
 * Holds one frame lookup in final fields; withStartPosition is the only way to vary it, and it
 * makes a copy rather than changing this request.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * A request for the frame of mediaItem at positionMs, with effects applied.
 */
public final class FrameRequest {
    public final Context context;
    public final MediaEntry mediaItem;
    public final List effects;
    public final SeekPreference seekPreference;
    public final long positionMs;

    public FrameRequest(Context context, MediaEntry mediaItem, List effects, SeekPreference seekPreference, long positionMs) {
        this.context = context;
        this.mediaItem = mediaItem;
        this.effects = effects;
        this.seekPreference = seekPreference;
        this.positionMs = positionMs;
    }

    /**
     * Reuses every other field by reference; a request for 0 ms copied with 2500 asks for the
     * frame 2.5 s into the same item.
     */
    public FrameRequest withStartPosition(long positionMs) {
        return new FrameRequest(context, mediaItem, effects, seekPreference, positionMs);
    }
}
