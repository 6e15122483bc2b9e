// Stand-in for the on-device model service (the system's model host) behind the prompt API: it computes each answer from the request it gets, and keeps the last request.
package com.google.android.aicore;

import com.google.mlkit.genai.prompt.CountTokensResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import unnamed.ArgValue;
import unnamed.FrozenList;
import unnamed.FrozenMap;
import unnamed.InferenceRequest;
import unnamed.InternalCandidate;
import unnamed.InternalFunctionCall;
import unnamed.InternalFunctionDeclaration;
import unnamed.InternalFunctionResponse;
import unnamed.InternalPart;
import unnamed.InternalResponse;
import unnamed.PromptRequestConverter;

/**
 * Answers after a function response with that response's outputs; when the user's words name a
 * declared function, with a call of it (each parameter takes the word after its name); else with
 * the user's words in reverse order. A cached prefix that createCache was given goes before the
 * contents. Answers are cut at maxOutputTokens words (finish state 1) and given once per asked
 * candidate, candidate i starting i words further on when the temperature is above 0; the words
 * are streamed when asked to. A token is a word; a number parameter whose word is no number gets
 * no value.
 */
public final class ModelService {
    private static final Map<String, String> CACHES = new ConcurrentHashMap<>();
    public static InferenceRequest lastRequest;

    private ModelService() {
    }

    public static void createCache(String name, String prefix) {
        CACHES.put(name, prefix);
    }

    public static void deleteCache(String name) {
        CACHES.remove(name);
    }

    public static InternalResponse generate(InferenceRequest request) {
        lastRequest = request;
        List<String> said = new ArrayList<>();
        InternalFunctionResponse response = null;
        List<Object> tools = List.of();
        for (InternalPart p : contents(request)) {
            if (p.kind == 0 && p.role == 0) said.addAll(words(p.text));
            if (p.kind == 7) response = p.functionResponse;
            if (p.kind == 8) tools = p.tools.declarations;
        }
        List<Object> calls = new ArrayList<>();
        for (Object tool : tools) {
            InternalFunctionDeclaration function = (InternalFunctionDeclaration) tool;
            if (response == null && said.contains(function.name)) calls.add(call(function, said));
        }
        List<String> words = new ArrayList<>();
        if (response != null) {
            words = words(response.name + ": " + show(response.outputs));
        } else if (calls.isEmpty()) {
            words.addAll(said);
            Collections.reverse(words);
        }
        int finish = 0;
        if (request.maxOutputTokens != null && words.size() > request.maxOutputTokens) {
            words = words.subList(0, request.maxOutputTokens);
            finish = 1;
        }
        if (request.streamingCallback != null) {
            for (String word : words) request.streamingCallback.onChunk(word + " ");
        }
        int count = request.candidateCount == null ? 1 : request.candidateCount;
        ArrayList candidates = new ArrayList();
        for (int i = 0; i < count; i++) {
            List<String> answer = new ArrayList<>(words);
            if (request.temperature != null && request.temperature > 0) Collections.rotate(answer, -i);
            candidates.add(new InternalCandidate(i, String.join(" ", answer), FrozenList.copyOf(calls), finish));
        }
        return new InternalResponse(FrozenList.copyOf(candidates), null);
    }

    public static CountTokensResponse countTokens(InferenceRequest request) {
        int tokens = 0;
        for (InternalPart p : contents(request)) {
            if (p.text != null) tokens += words(p.text).size();
        }
        return new CountTokensResponse(tokens);
    }

    private static List<InternalPart> contents(InferenceRequest request) {
        List<InternalPart> parts = new ArrayList<>(request.contents);
        String prefix = request.cachedPrefix == null ? null : CACHES.get(request.cachedPrefix.name);
        if (prefix != null) parts.add(0, InternalPart.text(0, prefix));
        return parts;
    }

    private static InternalFunctionCall call(InternalFunctionDeclaration function, List<String> said) {
        Map<String, Object> args = new LinkedHashMap<>();
        JSONObject properties = function.parameters == null ? null : function.parameters.json.optJSONObject("properties");
        for (Iterator<String> names = properties == null ? Collections.emptyIterator() : properties.keys(); names.hasNext(); ) {
            String name = names.next();
            int at = said.indexOf(name);
            if (at < 0 || at + 1 == said.size()) continue;
            String word = said.get(at + 1);
            String type = properties.optJSONObject(name).optString("type");
            Object value;
            try {
                value = type.equals("integer") ? Integer.valueOf(word) : type.equals("number") ? Double.valueOf(word)
                        : type.equals("boolean") ? (Object) Boolean.valueOf(word) : word;
            } catch (NumberFormatException e) {
                continue;
            }
            args.put(name, PromptRequestConverter.fromObject(value));
        }
        return new InternalFunctionCall(function.name, null, FrozenMap.copyOf(args));
    }

    private static String show(Object value) {
        StringJoiner out = new StringJoiner(" ");
        if (value instanceof Map) {
            for (Object e : ((Map) value).entrySet()) out.add(((Map.Entry) e).getKey() + " " + show(((Map.Entry) e).getValue()));
            return out.toString();
        }
        ArgValue v = (ArgValue) value;
        switch (v.kind()) {
            case 1: return v.stringValue();
            case 2: return String.valueOf(v.booleanValue());
            case 3: return String.valueOf(v.intValue());
            case 4: return String.valueOf(v.doubleValue());
            case 5:
                for (Object item : v.listValue()) out.add(show(item));
                return out.toString();
            case 6: return String.valueOf(v.longValue());
            default: return show(v.mapValue());
        }
    }

    private static List<String> words(String text) {
        ArrayList<String> words = new ArrayList<>();
        for (String w : text.trim().split("\\s+")) if (!w.isEmpty()) words.add(w);
        return words;
    }
}
