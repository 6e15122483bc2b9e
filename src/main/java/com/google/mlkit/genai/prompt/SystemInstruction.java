package com.google.mlkit.genai.prompt;

/** What the model is told to be or do, ahead of the user's contents. */
public final class SystemInstruction {
    private final String textString;

    public SystemInstruction(String textString) {
        this.textString = textString;
    }

    public final String getTextString() {
        return textString;
    }
}
