package unnamed;

/** Rotations between a display, a target and the camera sensor. */
public final class RotationUtils {
    private RotationUtils() {
    }

    /** Degrees of a Surface.ROTATION_ constant. */
    public static int surfaceRotationToDegrees(int rotation) {
        switch (rotation) {
            case 0:
                return 0;
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
            default:
                throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
        }
    }

    /**
     * How far an image from a sensor at sourceDegrees must turn to stand upright at destDegrees;
     * for an opposite-facing lens the two turn against each other.
     */
    public static int relativeRotation(int destDegrees, int sourceDegrees, boolean oppositeFacing) {
        if (oppositeFacing) {
            return ((sourceDegrees - destDegrees) + 360) % 360;
        }
        return (sourceDegrees + destDegrees) % 360;
    }
}
