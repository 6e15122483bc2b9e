package unnamed;

/** A provider built from two others and a flag. */
public final class FlagFactory extends FactoryNode {
    public FlagFactory(int kind, Object first, Object second, boolean flag) {
        super(kind, first, second, flag);
    }
}
