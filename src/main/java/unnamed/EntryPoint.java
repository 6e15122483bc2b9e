package unnamed;

/** Where the engine starts running Dart: a function in the app's compiled Dart bundle. */
public final class EntryPoint {
    public final String bundlePath;
    public final String function;

    public EntryPoint(String bundlePath, String function) {
        this.bundlePath = bundlePath;
        this.function = function;
    }

    /** The bundle's main function. */
    public static EntryPoint defaultEntry() {
        return new EntryPoint("flutter_assets", "main");
    }
}
