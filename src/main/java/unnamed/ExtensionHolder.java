package unnamed;

/** The extensions manager's future, made once for the process. */
public final class ExtensionHolder {
    public static volatile ExtensionsManagerFuture instance;

    private ExtensionHolder() {
    }
}
