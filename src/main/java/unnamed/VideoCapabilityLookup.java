/*
 * Builds a camera's VideoCapabilities from two sources. For source 1 with a numeric camera id,
 * each of the four qualities whose camcorder profile the platform reports is stored with its
 * profile constant. SDR is always listed, and HDR is added when the capability list holds the
 * ten-bit value. Other sources or ids give an empty profile map, which profilesFor turns into
 * null.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.media.CamcorderProfile;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Finds what a camera records from its camcorder profiles and capabilities. */
public final class VideoCapabilityLookup {
    /**
     * Insertion order is kept, so the profile map fills from SD to UHD and keeps that order.
     */
    public static final Set<VideoQuality> QUALITY_SET = new LinkedHashSet<>(
            List.of(VideoQuality.SD, VideoQuality.HD, VideoQuality.FHD, VideoQuality.UHD));

    private static final int DYNAMIC_RANGE_TEN_BIT = 18;

    private VideoCapabilityLookup() {
    }

    /**
     * source 1 is the camera itself; other sources have no camcorder profiles. A camera whose id
     * is not a number has none either.
     */
    public static VideoCapabilities forCamera(int source, CameraHandle camera) {
        Camera2Details details = camera.camera2Details();
        LinkedHashMap<VideoQuality, Integer> profiles = new LinkedHashMap<>();
        // For any source other than 1 no id is looked up, so the profile loop is skipped and the
        // map stays empty.
        Integer id = source == 1 ? numericId(details.cameraId) : null;
        if (id != null) {
            for (VideoQuality quality : QUALITY_SET) {
                if (CamcorderProfile.hasProfile(id, quality.profile)) {
                    profiles.put(quality, quality.profile);
                }
            }
        }
        EnumSet<DynamicRangeType> ranges = EnumSet.of(DynamicRangeType.SDR);
        // A missing key gives null, which leaves the set as SDR alone.
        int[] capabilities = details.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        if (capabilities != null) {
            for (int capability : capabilities) {
                if (capability == DYNAMIC_RANGE_TEN_BIT) {
                    ranges.add(DynamicRangeType.HDR);
                }
            }
        }
        return new VideoCapabilities(profiles, ranges);
    }

    /**
     * For example "0" gives 0, while an id such as "front" fails to parse and gives null.
     */
    private static Integer numericId(String cameraId) {
        try {
            return Integer.valueOf(cameraId);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
