package com.google.mlkit.genai.prompt;

/** Text that goes before every prompt of a request and that the service may cache. */
public final class PromptPrefix {
    private final String textString;

    public PromptPrefix(String textString) {
        this.textString = textString;
    }

    public final String getTextString() {
        return textString;
    }
}
