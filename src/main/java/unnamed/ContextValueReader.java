package unnamed;

/**
 * Which value about the app a library-version component reads from the context: 16 the target
 * SDK, 17 the minimum SDK, 18 the device type, any other the installer.
 */
public final class ContextValueReader {
    public final int kind;

    public ContextValueReader(int kind) {
        this.kind = kind;
    }
}
