package unnamed;

/** The tag bundle of an image that carries no tags. */
public final class EmptyTagBundle {
    public static final EmptyTagBundle INSTANCE = new EmptyTagBundle();

    private EmptyTagBundle() {
    }
}
