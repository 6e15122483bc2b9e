package unnamed;

import android.util.Rational;

/** The preview aspect ratio at which HDRnet devices need no extra tone mapping. */
public final class HdrnetAspect {
    public static final Rational RATIO = new Rational(16, 9);

    private HdrnetAspect() {
    }
}
