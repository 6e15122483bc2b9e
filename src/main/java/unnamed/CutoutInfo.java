package unnamed;

/** A display cutout; the base insets have none. */
public final class CutoutInfo {
}
