/*
 * Contract that maps a MediaCodecInfo to an int score.
 */
package unnamed;

import android.media.MediaCodecInfo;

public interface CodecScorer {
    int score(MediaCodecInfo info);
}
