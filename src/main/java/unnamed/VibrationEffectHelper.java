package unnamed;

import android.os.VibrationEffect;

/** Vibration effects, from API 26 on. */
public final class VibrationEffectHelper {
    private VibrationEffectHelper() {
    }

    /** The pattern, looped from its second entry on, as a ring's is. */
    public static VibrationEffect createWaveform(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, 1);
    }
}
