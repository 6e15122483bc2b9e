package unnamed;

/**
 * The shared empty, unmodifiable list.
 */
public final class EmptyList extends EmptyItems {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }
}
