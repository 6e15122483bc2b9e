package unnamed;

import java.util.List;

/** A media item's effects: audio and video, each in order. */
public final class Effects {
    public final List audioProcessors;
    public final List videoEffects;

    public Effects(List audioProcessors, List videoEffects) {
        this.audioProcessors = audioProcessors;
        this.videoEffects = videoEffects;
    }
}
