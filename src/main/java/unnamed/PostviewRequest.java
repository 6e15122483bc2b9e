package unnamed;

/** A postview image to convert: a the image, c its format, f its rotation in degrees. */
public final class PostviewRequest {
    public Object a;
    public int c;
    public int f;
}
