package unnamed;

/** A postview image to convert: the image, its format and its rotation in degrees. */
public final class PostviewRequest {
    public Object image;
    public int format;
    public int rotationDegrees;
}
