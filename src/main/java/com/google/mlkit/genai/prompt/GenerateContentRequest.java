/*
 * Bundles everything one generation call needs: the contents, an optional prompt prefix and system
 * instruction, function declarations, a cached context name, and sampling and length settings. The
 * constructor only stores its twelve arguments in the order given, with no checks or defaults
 * here, so ranges such as temperature or candidate count are not enforced by this class. The
 * tuning values are boxed so each can be null.
 */
package com.google.mlkit.genai.prompt;

import com.google.mlkit.genai.schema.tools.FunctionDeclaration;

import java.util.List;

/** The contents to answer, with the settings of the answer; null settings leave the model's own. */
public final class GenerateContentRequest {
    private final List<Content> contents;
    private final PromptPrefix promptPrefix;
    private final SystemInstruction systemInstruction;
    private final List<FunctionDeclaration> dynamicTools;
    private final String cachedContextName;
    private final Float temperature;
    private final Integer topK;
    private final Integer seed;
    private final Integer candidateCount;
    private final Integer maxOutputTokens;
    /**
     * This is a primitive, so unlike the boxed settings above it cannot be left null to take the
     * model's own value.
     */
    private final boolean enableThinking;
    private final String sessionId;

    /**
     * Arguments are stored as given: the lists are kept by reference, so later changes the caller
     * makes to them show through the getters.
     */
    public GenerateContentRequest(List<Content> contents, PromptPrefix promptPrefix, SystemInstruction systemInstruction,
            List<FunctionDeclaration> dynamicTools, String cachedContextName, Float temperature, Integer topK, Integer seed,
            Integer candidateCount, Integer maxOutputTokens, boolean enableThinking, String sessionId) {
        this.contents = contents;
        this.promptPrefix = promptPrefix;
        this.systemInstruction = systemInstruction;
        this.dynamicTools = dynamicTools;
        this.cachedContextName = cachedContextName;
        this.temperature = temperature;
        this.topK = topK;
        this.seed = seed;
        this.candidateCount = candidateCount;
        this.maxOutputTokens = maxOutputTokens;
        this.enableThinking = enableThinking;
        this.sessionId = sessionId;
    }

    public final List<Content> getContents() {
        return contents;
    }

    public final PromptPrefix getPromptPrefix() {
        return promptPrefix;
    }

    public final SystemInstruction getSystemInstruction() {
        return systemInstruction;
    }

    public final List<FunctionDeclaration> getDynamicTools() {
        return dynamicTools;
    }

    public final String getCachedContextName() {
        return cachedContextName;
    }

    public final Float getTemperature() {
        return temperature;
    }

    public final Integer getTopK() {
        return topK;
    }

    public final Integer getSeed() {
        return seed;
    }

    public final Integer getCandidateCount() {
        return candidateCount;
    }

    public final Integer getMaxOutputTokens() {
        return maxOutputTokens;
    }

    /** Names the conversation that the request goes on, or null for a single prompt. */
    public final String getSessionId() {
        return sessionId;
    }

    public final boolean getEnableThinking() {
        return enableThinking;
    }
}
