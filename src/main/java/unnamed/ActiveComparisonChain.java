/*
 * Maps raw comparison results onto the three ComparisonResult constants. Each compare overload
 * computes a signed int with the matching JDK or Comparator compare and passes it through
 * forResult, which keeps only the sign, while result() reports 0 for this object itself.
 */
package unnamed;

import java.util.Comparator;

public final class ActiveComparisonChain extends ComparisonResult {
    public static ComparisonResult forResult(int i) {
        // Only the sign matters, so -7 and -1 both give LESS and 3 gives GREATER.
        if (i < 0) {
            return ComparisonResult.LESS;
        }
        if (i > 0) {
            return ComparisonResult.GREATER;
        }
        return ComparisonResult.EQUAL;
    }

    @Override
    public final ComparisonResult compare(int v, int w) {
        return forResult(Integer.compare(v, w));
    }

    @Override
    public final ComparisonResult compare(long v, long w) {
        return forResult(Long.compare(v, w));
    }

    @Override
    public final ComparisonResult compare(Object left, Object right, Comparator comparator) {
        return forResult(comparator.compare(left, right));
    }

    @Override
    public final ComparisonResult compare(boolean v, boolean w) {
        return forResult(Boolean.compare(v, w));
    }

    @Override
    public final ComparisonResult compareFalseFirst(boolean v, boolean w) {
        // false sorts first: compare(false, true) gives LESS.
        return forResult(Boolean.compare(v, w));
    }

    @Override
    public final int result() {
        return 0;
    }
}
