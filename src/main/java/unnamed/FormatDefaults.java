package unnamed;

/** The formatting options used when none are given. */
public final class FormatDefaults {
    public static final FormatOptions options = new FormatOptions();

    private FormatDefaults() {
    }
}
