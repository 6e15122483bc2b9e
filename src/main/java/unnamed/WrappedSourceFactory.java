/*
 * Builds a source factory for the handle, with all behavior from the base.
 */
package unnamed;

public final class WrappedSourceFactory extends SourceFactoryBase {
    public WrappedSourceFactory(SourceHandle source) {
        super(source);
    }
}
