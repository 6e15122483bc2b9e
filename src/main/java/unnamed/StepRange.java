/*
 * Holds the bounds and non-zero step of an int progression; iteration is handed to
 * IntRangeIterator.
 */
package unnamed;

/**
 * The ints from first to last, both included, stepping by step.
 */
public class StepRange {
    public final int first;
    public final int last;
    public final int step;

    public StepRange(int first, int last, int step) {
        if (step == 0) throw new IllegalArgumentException("Step must be non-zero.");
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean isEmpty() {
        // Emptiness depends on direction: first 5, last 3 is empty with step 1 but not with step
        // -1.
        return step > 0 ? first > last : first < last;
    }

    public java.util.Iterator iterator() {
        return new IntRangeIterator(first, last, step);
    }
}
