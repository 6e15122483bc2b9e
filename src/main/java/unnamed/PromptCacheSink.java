package unnamed;

/** Takes the usage signals of a prompt cache: inference over a window, create and close. */
public interface PromptCacheSink {
    void encode(InferenceWindow window, Object request, Object generation);

    void record(int offset, int size);

    void create();

    void close();
}
