package unnamed;

/** One part of a prompt as the cache logs it: its text, or null for a part that is not text. */
public final class PromptPart {
    public final String text;

    public PromptPart(String text) {
        this.text = text;
    }
}
