package unnamed;

import java.util.List;

/** Runs video frames through effects into an output. */
public interface FrameProcessor {
    void setEffects(List effects);

    void setEffectsListener(EffectsListener listener);

    /** A null output drops the frames. */
    void setOutput(OutputTarget output);

    /** Renders the oldest waiting frame at releaseTimeNs; -3 renders it as soon as possible. */
    void releaseFrame(long releaseTimeNs);
}
