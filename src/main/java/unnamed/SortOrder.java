package unnamed;

/** A column to sort by, ascending or not. */
public final class SortOrder {
    public final String column;
    public final boolean ascending;

    public SortOrder(String column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }
}
