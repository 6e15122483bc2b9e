package unnamed;

/**
 * What is known about a captured image.
 */
public interface ImageInfo {
}
