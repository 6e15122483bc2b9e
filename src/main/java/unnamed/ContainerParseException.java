package unnamed;

/** Media container bytes that cannot be parsed. */
public final class ContainerParseException extends Exception {
    public ContainerParseException(String message) {
        super(message);
    }

    /** The bytes break the container's format. */
    public static ContainerParseException malformed(String message) {
        return new ContainerParseException("Malformed container: " + message);
    }
}
