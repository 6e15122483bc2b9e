package unnamed;

/** A prompt prefix that the model service keeps under a name, to go before later prompts. */
public final class CachedPrefix {
    public final String name;

    public CachedPrefix(String name) {
        this.name = name;
    }
}
