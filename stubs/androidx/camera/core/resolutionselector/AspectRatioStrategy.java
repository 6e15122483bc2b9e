// Stand-in for CameraX's androidx.camera.core.resolutionselector.AspectRatioStrategy (an AAR): a preferred aspect ratio and what to do when no size has it.
package androidx.camera.core.resolutionselector;

public final class AspectRatioStrategy {
    /** AspectRatio.RATIO_4_3 is 0, RATIO_16_9 is 1; FALLBACK_RULE_NONE is 0, FALLBACK_RULE_AUTO is 1. */
    public static final AspectRatioStrategy RATIO_4_3_FALLBACK_AUTO_STRATEGY = new AspectRatioStrategy(0, 1);
    public static final AspectRatioStrategy RATIO_16_9_FALLBACK_AUTO_STRATEGY = new AspectRatioStrategy(1, 1);

    private final int preferredAspectRatio;
    private final int fallbackRule;

    public AspectRatioStrategy(int preferredAspectRatio, int fallbackRule) {
        this.preferredAspectRatio = preferredAspectRatio;
        this.fallbackRule = fallbackRule;
    }

    public int getPreferredAspectRatio() {
        return preferredAspectRatio;
    }

    public int getFallbackRule() {
        return fallbackRule;
    }
}
