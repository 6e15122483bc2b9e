/*
 * A Part wrapping a single FunctionCall; equality, hash code and toString all delegate to that
 * call, and Companion.create and copy both just run the constructor.
 */
package com.google.mlkit.genai.prompt;

import com.google.mlkit.genai.common.FunctionCall;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Equality;

/** Part that contains a function call. */
public final class FunctionCallPart extends Part {
    public static final Companion Companion = new Companion(null);
    private final FunctionCall functionCall;

    public FunctionCallPart(FunctionCall functionCall) {
        super(null);
        this.functionCall = functionCall;
    }

    public final FunctionCall getFunctionCall() {
        return this.functionCall;
    }

    /**
     * Positional accessor for Kotlin destructuring, returning the same value as getFunctionCall.
     */
    public final FunctionCall component1() {
        return this.functionCall;
    }

    public final FunctionCallPart copy(FunctionCall functionCall) {
        return new FunctionCallPart(functionCall);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FunctionCallPart)) {
            return false;
        }
        // Two parts are equal exactly when their calls are equal under Equality.areEqual, so the
        // wrapper's identity does not matter.
        return Equality.areEqual(this.functionCall, ((FunctionCallPart) other).functionCall);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field equals compares, so equal parts hash alike as long as
        // FunctionCall keeps its own equals and hashCode consistent.
        return this.functionCall.hashCode();
    }

    @Override
    public String toString() {
        return "FunctionCallPart(functionCall=" + this.functionCall + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final FunctionCallPart create(FunctionCall functionCall) {
            return new FunctionCallPart(functionCall);
        }

        private Companion() {
            throw null;
        }
    }
}
