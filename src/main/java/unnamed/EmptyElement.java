package unnamed;

/** What CompositeUtils.combine gives for no parts. */
public final class EmptyElement implements Element {
}
