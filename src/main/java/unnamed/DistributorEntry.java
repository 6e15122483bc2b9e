package unnamed;

/**
 * One row of the push distributors table, by its distributor's name.
 */
public final class DistributorEntry {
    public final String name;

    public DistributorEntry(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof DistributorEntry && name.equals(((DistributorEntry) other).name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return name;
    }
}
