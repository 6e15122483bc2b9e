package unnamed;

import java.io.IOException;

/** A source of media that a player reads in periods. */
public interface MediaSource {
    MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs);

    void releasePeriod(MediaPeriod period);

    /** Throws the error that kept the source from giving its timeline, if there was one. */
    void maybeThrowSourceInfoRefreshError() throws IOException;
}
