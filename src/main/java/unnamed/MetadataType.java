package unnamed;

/** The type of the value that a MetadataKey names. */
public interface MetadataType {
}
