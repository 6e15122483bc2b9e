/*
 * Four fixed qualities, each pairing a display name with a CamcorderProfile quality from 480p to
 * 2160p. The constructor is private, so no other instances can be made outside this class.
 * toString gives the name, such as "FHD".
 */
package unnamed;

import android.media.CamcorderProfile;

/** A video recording quality and the camcorder profile that records it. */
public final class VideoQuality {
    public static final VideoQuality SD = new VideoQuality("SD", CamcorderProfile.QUALITY_480P);
    public static final VideoQuality HD = new VideoQuality("HD", CamcorderProfile.QUALITY_720P);
    public static final VideoQuality FHD = new VideoQuality("FHD", CamcorderProfile.QUALITY_1080P);
    public static final VideoQuality UHD = new VideoQuality("UHD", CamcorderProfile.QUALITY_2160P);

    public final String name;
    public final int profile;

    private VideoQuality(String name, int profile) {
        this.name = name;
        this.profile = profile;
    }

    @Override
    public String toString() {
        return name;
    }
}
