/*
 * Holds one DrmConfiguration, built with its no-args constructor and shared as a constant.
 */
package unnamed;

public final class yo1 {
    /** No DRM. */
    public static final DrmConfiguration NO_DRM = new DrmConfiguration();
}
