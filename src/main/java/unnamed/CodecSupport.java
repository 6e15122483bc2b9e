/*
 * Checks whether a MediaCodecInfo lists a MIME type, matched without case, and accepts a frame
 * size in either orientation.
 */
package unnamed;

import android.media.MediaCodecInfo;

public final class CodecSupport {
    private CodecSupport() {
    }

    /** Whether info handles mimeType at spec's frame size (either way round). */
    public static boolean isSupported(MediaCodecInfo info, String mimeType, CodecSpec spec) {
        boolean hasType = false;
        for (String type : info.getSupportedTypes()) {
            hasType |= type.equalsIgnoreCase(mimeType);
        }
        // Returns early because getCapabilitiesForType throws for a type the codec does not list.
        if (!hasType) {
            return false;
        }
        MediaCodecInfo.VideoCapabilities video = info.getCapabilitiesForType(mimeType).getVideoCapabilities();
        // Codecs without video capabilities pass, and a 1080x1920 spec also passes when only
        // 1920x1080 is accepted.
        return video == null || video.isSizeSupported(spec.width, spec.height) || video.isSizeSupported(spec.height, spec.width);
    }
}
