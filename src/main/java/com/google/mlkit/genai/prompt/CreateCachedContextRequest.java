package com.google.mlkit.genai.prompt;

/** Asks for a cached context of the given name holding the given prompt prefix. */
public final class CreateCachedContextRequest {
    private final String name;
    private final PromptPrefix prefix;

    public CreateCachedContextRequest(String name, PromptPrefix prefix) {
        this.name = name;
        this.prefix = prefix;
    }

    public final String getName() {
        return name;
    }

    public final PromptPrefix getPrefix() {
        return prefix;
    }
}
