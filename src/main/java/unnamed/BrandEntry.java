package unnamed;

/**
 * One brand in user-agent metadata: its name, major version and full version.
 */
public final class BrandEntry {
    public final String brand;
    public final String majorVersion;
    public final String fullVersion;

    public BrandEntry(String brand, String majorVersion, String fullVersion) {
        this.brand = brand;
        this.majorVersion = majorVersion;
        this.fullVersion = fullVersion;
    }
}
