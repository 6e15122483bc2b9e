package unnamed;

/** A native library found, by name. */
public final class LibraryEntry {
    public final String name;

    public LibraryEntry(String name) {
        this.name = name;
    }
}
