package unnamed;

/**
 * Both lookups take a raw Class key and carry no generic type.
 */
public interface EncoderRegistry {
    Encoder2 findEncoder(Class type);
    boolean hasEncoder(Class type);

}
