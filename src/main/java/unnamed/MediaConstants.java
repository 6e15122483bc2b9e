/*
 * Holds one shared constant string, tag, and its private constructor blocks instances.
 */
package unnamed;

public final class MediaConstants {
    public static final String tag = "Media";

    private MediaConstants() {
    }
}
