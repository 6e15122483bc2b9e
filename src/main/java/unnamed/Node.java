package unnamed;

/** A node of a tree: a LeafNode or one holding others. */
public interface Node {
}
