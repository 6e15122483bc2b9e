/*
 * A Part carrying a function's reply: an optional id, the function name and a map of response
 * values. equals compares all three fields through Equality.areEqual, and hashCode combines them
 * in the same order, with a null id counting as 0. Companion.create has a form without an id that
 * passes null for it.
 */
package com.google.mlkit.genai.prompt;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Equality;

/**
 * Part that contains the response of a function, given by an optional id, the function name and
 * the key-value response data.
 */
public final class FunctionResponsePart extends Part {
    public static final Companion Companion = new Companion(null);
    private final String id;
    private final String name;
    /**
     * Held as given; getResponse and component3 return this same map reference.
     */
    private final Map response;

    public FunctionResponsePart(String id, String name, Map<String, ? extends Object> response) {
        super(null);
        this.id = id;
        this.name = name;
        this.response = response;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Map<String, Object> getResponse() {
        return this.response;
    }

    /**
     * component1 to component3 give id, name and response in constructor order, for positional
     * destructuring.
     */
    public final String component1() {
        return this.id;
    }

    public final String component2() {
        return this.name;
    }

    public final Map<String, Object> component3() {
        return this.response;
    }

    /**
     * Builds a new part; nothing on this instance changes.
     */
    public final FunctionResponsePart copy(String id, String name, Map<String, ? extends Object> response) {
        return new FunctionResponsePart(id, name, response);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FunctionResponsePart)) {
            return false;
        }
        FunctionResponsePart part = (FunctionResponsePart) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Equality.areEqual(this.id, part.id)) {
            return false;
        }
        if (!Equality.areEqual(this.name, part.name)) {
            return false;
        }
        if (!Equality.areEqual(this.response, part.response)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With a null id the start is 0, so the result is name.hashCode() * 31 +
        // response.hashCode(); with an id hashing to h it is h * 961 + name.hashCode() * 31 +
        // response.hashCode(), in wrapping int arithmetic.
        int result = this.id == null ? 0 : this.id.hashCode();
        return (((result * 31) + this.name.hashCode()) * 31) + this.response.hashCode();
    }

    @Override
    public String toString() {
        return "FunctionResponsePart(id=" + this.id + ", name=" + this.name + ", response=" + this.response + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        private Companion() {
            throw null;
        }

        /**
         * Leaves the id null, so the result equals one made by the three-argument create with a
         * null id.
         */
        public final FunctionResponsePart create(String name, Map<String, ? extends Object> response) {
            return new FunctionResponsePart(null, name, response);
        }

        public final FunctionResponsePart create(String id, String name, Map<String, ? extends Object> response) {
            return new FunctionResponsePart(id, name, response);
        }
    }
}
