package unnamed;

public final class RangeHelpers {
    private RangeHelpers() {
    }

    /** The ints from [from] up to, not including, [to]. */
    public static IntSpan until(int from, int to) {
        return new IntSpan(from, to);
    }
}
