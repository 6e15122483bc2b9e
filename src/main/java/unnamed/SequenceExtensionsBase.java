package unnamed;

/** Base of the static sequence helpers such as FlowExtensions. */
public abstract class SequenceExtensionsBase {
}
