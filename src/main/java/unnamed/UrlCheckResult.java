/*
 * SUCCESS plus four failure kinds a URL check can report.
 */
package unnamed;

public enum UrlCheckResult {
    SUCCESS,
    MISSING_SCHEME,
    UNSUPPORTED_SCHEME,
    INVALID_PORT,
    INVALID_HOST
}
