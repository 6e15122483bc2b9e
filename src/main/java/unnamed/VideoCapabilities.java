package unnamed;

import java.util.Map;
import java.util.Set;

/** What a camera records: its qualities and the dynamic ranges it records them in. */
public final class VideoCapabilities {
    public final Map<VideoQuality, Integer> profiles;
    public final Set<DynamicRangeType> dynamicRanges;

    public VideoCapabilities(Map<VideoQuality, Integer> profiles, Set<DynamicRangeType> dynamicRanges) {
        this.profiles = profiles;
        this.dynamicRanges = dynamicRanges;
    }

    /** The qualities in range, or null when the camera records none in it. */
    public QualityProfiles profilesFor(DynamicRangeType range) {
        return profiles.isEmpty() || !dynamicRanges.contains(range) ? null : new QualityProfiles(profiles);
    }
}
