package com.google.mlkit.genai.prompt;

import com.google.mlkit.genai.common.FunctionCall;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** One answer of the model: its text, the function calls it asks for, and why it stopped. */
public final class Candidate {
    public static final Companion Companion = new Companion(null);
    private final String text;
    private final List<FunctionCall> functionCalls;
    private final Integer finishReason;

    private Candidate(String text, List<FunctionCall> functionCalls, Integer finishReason) {
        this.text = text;
        this.functionCalls = functionCalls;
        this.finishReason = finishReason;
    }

    /** The text; "" for an answer that only calls functions. */
    public final String getText() {
        return text == null ? "" : text;
    }

    public final List<FunctionCall> getFunctionCalls() {
        return functionCalls;
    }

    /** 0 stopped by itself, 1 reached the token limit, -100 other. */
    public final Integer getFinishReason() {
        return finishReason;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final Candidate create(String text, Integer finishReason) {
            return new Candidate(text, List.of(), finishReason);
        }

        public final Candidate create(String text, List<FunctionCall> functionCalls, Integer finishReason) {
            return new Candidate(text, functionCalls, finishReason);
        }
    }
}
