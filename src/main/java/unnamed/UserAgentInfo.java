package unnamed;

import java.util.List;

/**
 * User-agent metadata a page can ask for: the brands, the full version and further values.
 */
public final class UserAgentInfo {
    public final List<BrandEntry> brandVersions;
    public final String fullVersion;
    public final List<Object> additionalValues;

    public UserAgentInfo(List<BrandEntry> brandVersions, String fullVersion, List<Object> additionalValues) {
        this.brandVersions = brandVersions;
        this.fullVersion = fullVersion;
        this.additionalValues = additionalValues;
    }
}
