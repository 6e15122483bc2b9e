package unnamed;

/** One video edit under way; owner is what started it. */
public final class EditSession {
    public final Object owner;

    public EditSession(Object owner) {
        this.owner = owner;
    }
}
