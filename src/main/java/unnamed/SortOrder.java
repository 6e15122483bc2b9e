package unnamed;

import java.util.Comparator;

/**
 * A column to sort by, ascending or not; or, by kind, an order of the model service's values:
 * kind 10 puts function declarations in name order, kind 11 candidates in rank order.
 */
public final class SortOrder implements Comparator {
    public final String column;
    public final boolean ascending;
    public final int kind;

    public SortOrder(String column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
        this.kind = 0;
    }

    public SortOrder(int kind) {
        this.column = null;
        this.ascending = true;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 10) return ((InternalFunctionDeclaration) a).name.compareTo(((InternalFunctionDeclaration) b).name);
        if (kind == 11) return Integer.compare(((InternalCandidate) a).index, ((InternalCandidate) b).index);
        throw new IllegalStateException("kind " + kind);
    }
}
