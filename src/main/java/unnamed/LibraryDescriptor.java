package unnamed;

/** Describes a native library: its name and the file the platform loads it from. */
public final class LibraryDescriptor {
    public static final String NAME_KEY = "name";
    public static final String FILE_KEY = "file";

    private LibraryDescriptor() {
    }

    /** The library's file name as the platform maps it, "libname.so" on Android. */
    public static void applyName(AttributeBuilder builder, String name) {
        builder.put(FILE_KEY, System.mapLibraryName(name));
    }
}
