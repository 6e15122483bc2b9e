package com.google.mlkit.genai.prompt;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** One piece of a Content: text, an image, a function call or a function's response. */
public abstract class Part {
    protected Part(DefaultConstructorMarker marker) {
    }
}
