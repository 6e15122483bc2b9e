package unnamed;

/** The camera provider that the extensions manager is built over. */
public interface ExtensionConfig {
}
