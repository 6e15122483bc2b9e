// Stand-in for the on-device model service (the system's model host) behind the prompt API: it computes each answer from the request it gets.
package com.google.android.aicore;

import com.google.mlkit.genai.prompt.CountTokensResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.FrozenList;
import unnamed.InferenceRequest;
import unnamed.InternalCandidate;
import unnamed.InternalPart;
import unnamed.InternalResponse;

/**
 * Answers with the words of the last user text in reverse order, cut at maxOutputTokens words
 * (finish state 1), once per asked candidate; streams the words when asked to. A token is a word.
 */
public final class ModelService {
    private ModelService() {
    }

    public static InternalResponse generate(InferenceRequest request) {
        String last = "";
        for (Object part : request.contents) {
            InternalPart p = (InternalPart) part;
            if (p.kind == 0 && p.role == 0) last = p.text;
        }
        List<String> words = words(last);
        Collections.reverse(words);
        int finish = 0;
        if (request.maxOutputTokens != null && words.size() > request.maxOutputTokens) {
            words = words.subList(0, request.maxOutputTokens);
            finish = 1;
        }
        if (request.streamingCallback != null) {
            for (String word : words) request.streamingCallback.onChunk(word + " ");
        }
        String answer = String.join(" ", words);
        int count = request.candidateCount == null ? 1 : request.candidateCount;
        ArrayList candidates = new ArrayList();
        for (int i = 0; i < count; i++) candidates.add(new InternalCandidate(i, answer, FrozenList.copyOf(List.of()), finish));
        return new InternalResponse(FrozenList.copyOf(candidates), null);
    }

    public static CountTokensResponse countTokens(InferenceRequest request) {
        int tokens = 0;
        for (Object part : request.contents) {
            InternalPart p = (InternalPart) part;
            if (p.text != null) tokens += words(p.text).size();
        }
        return new CountTokensResponse(tokens);
    }

    private static List<String> words(String text) {
        ArrayList<String> words = new ArrayList<>();
        for (String w : text.trim().split("\\s+")) if (!w.isEmpty()) words.add(w);
        return words;
    }
}
