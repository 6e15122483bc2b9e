package unnamed;

/** The item that holds data (see BaseItem). */
public final class ItemImpl implements BaseItem {
}
