package unnamed;

/** The root of a provider graph; it needs nothing. */
public final class RootFactory extends FactoryNode {
    public static final RootFactory INSTANCE = new RootFactory();

    private RootFactory() {
        super(0);
    }
}
