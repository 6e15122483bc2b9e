package unnamed;

/** Why the model stopped: 0 by itself, 1 at the token limit, anything else other. */
public enum FinishReason {
    STOP,
    MAX_TOKENS,
    OTHER;

    public static FinishReason from(int code) {
        return code == 0 ? STOP : code == 1 ? MAX_TOKENS : OTHER;
    }
}
