/*
 * Holds one function call as three final references and compares calls by value. Two calls are
 * equal when their names and argument maps are equal and their ids match, where both ids may be
 * null.
 */
package com.google.mlkit.genai.common;

import java.util.Map;
import java.util.Objects;

/** A call of a declared function that the model asks for: its name, arguments and call id. */
public final class FunctionCall {
    private final String name;
    private final Map<String, FunctionArgValue> arguments;
    private final String id;

    public FunctionCall(String name, Map<String, FunctionArgValue> arguments, String id) {
        this.name = name;
        this.arguments = arguments;
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    public final Map<String, FunctionArgValue> getArguments() {
        return arguments;
    }

    public final String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FunctionCall)) return false;
        FunctionCall call = (FunctionCall) other;
        // Only id goes through Objects.equals; name and arguments are called on directly, so the
        // receiving call's name and arguments must not be null.
        return name.equals(call.name) && arguments.equals(call.arguments) && Objects.equals(id, call.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, arguments, id);
    }

    @Override
    public String toString() {
        return "FunctionCall(name=" + name + ", arguments=" + arguments + ", id=" + id + ')';
    }
}
