/*
 * Value holder for a token total: equality, hash code and toString all use totalTokens alone, so
 * responses with equal counts are interchangeable.
 */
package com.google.mlkit.genai.prompt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CountTokensResponse {
    public static final Companion Companion = new Companion(null);
    private final int totalTokens;

    public CountTokensResponse(int totalTokens) {
        this.totalTokens = totalTokens;
    }

    public final int getTotalTokens() {
        return this.totalTokens;
    }

    /**
     * Same value as getTotalTokens; Kotlin destructuring calls componentN methods by position.
     */
    public final int component1() {
        return this.totalTokens;
    }

    /**
     * Returns a new response, since the field is final.
     */
    public final CountTokensResponse copy(int totalTokens) {
        return new CountTokensResponse(totalTokens);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountTokensResponse)) {
            return false;
        }
        return this.totalTokens == ((CountTokensResponse) other).totalTokens;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.totalTokens);
    }

    @Override
    public String toString() {
        // For 42 tokens this gives "CountTokensResponse(totalTokens=42)".
        return "CountTokensResponse(totalTokens=" + this.totalTokens + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        private Companion() {
            throw null;
        }
    }
}
