package unnamed;

import java.util.Map;

/** The qualities a camera records in one dynamic range, each with its camcorder profile. */
public final class QualityProfiles {
    public final Map<VideoQuality, Integer> profiles;

    public QualityProfiles(Map<VideoQuality, Integer> profiles) {
        this.profiles = profiles;
    }
}
