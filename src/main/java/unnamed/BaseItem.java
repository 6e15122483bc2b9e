package unnamed;

/** An item of a list; ItemImpl is the one kind that holds data. */
public interface BaseItem {
}
