package unnamed;

/** The order in which a tree is walked. */
public enum TraversalOrder {
    TOP_DOWN,
    BOTTOM_UP
}
