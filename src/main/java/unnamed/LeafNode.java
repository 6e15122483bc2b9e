package unnamed;

/** A node with no children. */
public final class LeafNode implements Node {
}
