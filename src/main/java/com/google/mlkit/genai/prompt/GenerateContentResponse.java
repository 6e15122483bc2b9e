/*
 * Pairs the answer candidates with a second list of Candidate objects holding the model's
 * thinking. Both reach the private constructor only through Companion.create. The getters return
 * the stored lists unchanged.
 */
package com.google.mlkit.genai.prompt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The model's answers to a request, and the thinking it wrote down before them. */
public final class GenerateContentResponse {
    public static final Companion Companion = new Companion(null);
    private final List<Candidate> candidates;
    private final List<Candidate> thoughtProcess;

    private GenerateContentResponse(List<Candidate> candidates, List<Candidate> thoughtProcess) {
        this.candidates = candidates;
        this.thoughtProcess = thoughtProcess;
    }

    public final List<Candidate> getCandidates() {
        return candidates;
    }

    public final List<Candidate> getThoughtProcess() {
        return thoughtProcess;
    }

    /**
     * The single Companion is the only way to build a response; its marker argument is unused and
     * passed as null.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final GenerateContentResponse create(List<Candidate> candidates, List<Candidate> thoughtProcess) {
            return new GenerateContentResponse(candidates, thoughtProcess);
        }
    }
}
