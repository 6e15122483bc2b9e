package unnamed;

/** Builds one corner of a shape into a path. */
public abstract class CornerShape {
    public abstract void buildCorner(PathBuilder path, float sizePercent, float containerW);
}
