package unnamed;

/**
 * The ints from first to last, both included, in steps of one.
 */
public final class IndexRange extends StepRange {
    public IndexRange(int first, int last) {
        super(first, last, 1);
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
