package unnamed;

/** What a ProviderWrapper asks for its value. */
public interface ProviderDelegate {
    Object get();
}
