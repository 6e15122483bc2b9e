package unnamed;

/** Told when a reader has an image ready. */
public interface ImageListener {
    void onImageAvailable(ImageReaderWrapper reader);
}
