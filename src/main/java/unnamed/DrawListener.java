package unnamed;

/** Told about each draw of a view. */
public interface DrawListener {
    void onDraw(Object first, Object second, TransformInfo transform, SinkInfo sink, int mode);
}
