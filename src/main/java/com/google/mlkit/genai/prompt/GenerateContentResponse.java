package com.google.mlkit.genai.prompt;

import java.util.List;

import unnamed.ConstructorMarker;

/** The model's answers to a request. */
public final class GenerateContentResponse {
    public static final Companion Companion = new Companion(null);
    private final List<Candidate> candidates;
    private final List<Candidate> extraCandidates;

    private GenerateContentResponse(List<Candidate> candidates, List<Candidate> extraCandidates) {
        this.candidates = candidates;
        this.extraCandidates = extraCandidates;
    }

    public final List<Candidate> getCandidates() {
        return candidates;
    }

    public final List<Candidate> getExtraCandidates() {
        return extraCandidates;
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }

        public final GenerateContentResponse zzb(List<Candidate> candidates, List<Candidate> extraCandidates) {
            return new GenerateContentResponse(candidates, extraCandidates);
        }
    }
}
