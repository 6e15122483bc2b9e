/*
 * Integer constants for optional model capabilities, numbered 1 to 5, readable both from the
 * annotation and from its Companion.
 */
package com.google.mlkit.genai.prompt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention: the annotation is not kept in class files, so only the constant values reach
 * runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Feature {
    int FUNCTION_CALLING = 5;
    int PREFIX_CACHING = 3;
    int STRUCTURED_OUTPUT = 4;
    int SYSTEM_PROMPT = 1;
    int THINKING_MODE = 2;
    // Qualified: a simple name here would refer to this field in its own initializer.
    Companion Companion = Feature.Companion.instance;

    final class Companion {
        public static final int FUNCTION_CALLING = 5;
        public static final int PREFIX_CACHING = 3;
        public static final int STRUCTURED_OUTPUT = 4;
        public static final int SYSTEM_PROMPT = 1;
        public static final int THINKING_MODE = 2;
        static final Companion instance = new Companion();

        private Companion() {
        }
    }
}
