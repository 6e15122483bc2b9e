package unnamed;

/** Picks what a camera captures for a category: "preview" up to 1080p, "record" up to 2160p. */
public final class CaptureConfigurator {
    public static SizeLimit limitsFor(String category) {
        if ("preview".equals(category)) {
            return new SizeLimit(1920, 1080);
        }
        if ("record".equals(category)) {
            return new SizeLimit(3840, 2160);
        }
        return null;
    }
}
