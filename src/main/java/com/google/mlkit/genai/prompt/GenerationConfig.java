package com.google.mlkit.genai.prompt;

/** The settings a generative model client is made with. */
public final class GenerationConfig {
}
