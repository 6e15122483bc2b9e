package unnamed;

/** The function declarations a request offers the model. */
public final class InternalTools {
    public static final InternalTools EMPTY = new InternalTools(FrozenList.copyOf(EmptyItems.INSTANCE));
    public final FrozenList declarations;

    public InternalTools(FrozenList declarations) {
        this.declarations = declarations;
    }
}
