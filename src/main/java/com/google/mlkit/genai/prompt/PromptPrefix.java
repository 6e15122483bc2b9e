package com.google.mlkit.genai.prompt;

/** Text that goes before every prompt of a request and that the service may cache. */
public final class PromptPrefix {
    private final String textString;
    private final boolean cacheSystemInstruction;
    private final boolean cacheTools;

    public PromptPrefix(String textString) {
        this(textString, false, false);
    }

    /** A prefix whose cache may also hold the system instruction and the tools, as asked. */
    public PromptPrefix(String textString, boolean cacheSystemInstruction, boolean cacheTools) {
        this.textString = textString;
        this.cacheSystemInstruction = cacheSystemInstruction;
        this.cacheTools = cacheTools;
    }

    public final boolean shouldCacheSystemInstruction() {
        return cacheSystemInstruction;
    }

    public final boolean shouldCacheTools() {
        return cacheTools;
    }

    public final String getTextString() {
        return textString;
    }
}
