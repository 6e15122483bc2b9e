package unnamed;

/** A DRM configuration. */
public final class DrmConfiguration {
}
