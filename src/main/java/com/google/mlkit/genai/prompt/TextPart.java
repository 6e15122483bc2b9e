/*
 * A Part holding one string, compared by value: equal exactly when the strings are equal, with the
 * string's own hash.
 */
package com.google.mlkit.genai.prompt;

/** Part that holds text. */
public final class TextPart extends Part {
    private final String textString;

    public TextPart(String textString) {
        super(null);
        this.textString = textString;
    }

    public final String getTextString() {
        return textString;
    }

    @Override
    public boolean equals(Object other) {
        // The text must not be null, since both equals and hashCode call methods on it.
        return other instanceof TextPart && textString.equals(((TextPart) other).textString);
    }

    @Override
    public int hashCode() {
        return textString.hashCode();
    }

    @Override
    public String toString() {
        return "TextPart(textString=" + textString + ')';
    }
}
