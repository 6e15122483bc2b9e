package unnamed;

/** A metadata tag, known by its name. */
public final class TagEntry {
    public final String key;

    public TagEntry(String key) {
        this.key = key;
    }
}
