package unnamed;

/** An int progression from first to last by step, shown as "first..last" or "first..last step s". */
public final class RadixRange {
    private final int first;
    private final int last;
    private final int step;

    public RadixRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public String toString() {
        return step > 0 ? first + ".." + last + (step == 1 ? "" : " step " + step)
                : first + " downTo " + last + (step == -1 ? "" : " step " + -step);
    }
}
