package unnamed;

/** A factory of media sources that passes on the source it was made with. */
public abstract class SourceFactoryBase {
    public final SourceHandle source;

    protected SourceFactoryBase(SourceHandle source) {
        this.source = source;
    }
}
