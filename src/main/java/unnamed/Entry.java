package unnamed;

/** An entry an EntryController runs: the target it holds until released. */
public final class Entry {
    public final Object target;

    public Entry(Object target) {
        this.target = target;
    }
}
