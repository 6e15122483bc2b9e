package unnamed;

import android.os.VibrationAttributes;

/** Vibration attributes, from API 33 on. */
public final class VibrationAttributesHelper {
    private VibrationAttributesHelper() {
    }

    /** A ringtone's vibration, which the ringer settings govern. */
    public static VibrationAttributes create() {
        return VibrationAttributes.createForUsage(VibrationAttributes.USAGE_RINGTONE);
    }
}
