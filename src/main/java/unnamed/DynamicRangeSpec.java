package unnamed;

/** The encoding and bit depth of a surface's frames. */
public interface DynamicRangeSpec {
}
