package unnamed;

import java.util.regex.Pattern;

/**
 * A regular expression that a page address is tested against.
 */
public final class UrlPattern {
    public final Pattern regex;

    public UrlPattern(String pattern) {
        this.regex = Pattern.compile(pattern);
    }

    /**
     * True when the expression matches any part of the address.
     */
    public final boolean containsMatchIn(String url) {
        return regex.matcher(url).find();
    }
}
